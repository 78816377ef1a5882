package support;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

/** Starts JavaFX once for all tests and runs test code on its thread. */
public final class Fx {

    static {
        Platform.startup(() -> { });
        Platform.setImplicitExit(false);
    }

    private Fx() {
    }

    /** Test code, which may throw. */
    public interface Code {
        void run() throws Exception;
    }

    public static void run(Code code) throws Throwable {
        FutureTask<Void> task = new FutureTask<>(() -> {
            code.run();
            return null;
        });
        Platform.runLater(task);
        try {
            task.get(60, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    /** All nodes below the parent, depth first. */
    public static List<Node> nodes(Parent parent) {
        List<Node> nodes = new ArrayList<>();
        for (Node node : parent.getChildrenUnmodifiable()) {
            nodes.add(node);
            if (node instanceof Parent) {
                nodes.addAll(nodes((Parent) node));
            }
        }
        return nodes;
    }

    /** Fires a mouse event at the target, at the given scene coordinates, with the button down. */
    public static void mouse(Node target, EventType<MouseEvent> type, double x, double y,
                             MouseButton button, boolean shift) {
        Event.fireEvent(target, new MouseEvent(type, x, y, x, y, button, 1, shift, false, false, false,
            button == MouseButton.PRIMARY, false, button == MouseButton.SECONDARY, false, false, false,
            null));
    }
}
