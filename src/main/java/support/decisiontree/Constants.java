/*
 * Fixed sizes and text for the decision tree window, with the tree's origin derived from them.
 */
package support.decisiontree;

class Constants {
    static final int CANVAS_WIDTH = 750;
    static final int CANVAS_HEIGHT = 470;
    static final int SIDEBAR_WIDTH = 100;
    static final int SIDEBAR_HEIGHT = 20;
    static final int NODE_SIZE = 70;
    /**
     * Horizontal centre of the canvas: 750 / 2 = 375.
     */
    static final int ORIGIN_X = CANVAS_WIDTH / 2;
    /**
     * The tree's origin sits one node size (70) below the top.
     */
    static final int ORIGIN_Y = NODE_SIZE;
    static final String TEXT_AREA_DEFAULT =
        "Welcome to Decision Trees! To train a tree on a data set, click \"Train\", "
        + "and you'll be prompted to choose a data file. To test on a different set of data, "
        + "click \"Test\" and choose a testing data file. \n\n"
        + " This window will provide more information as you perform these actions.\n\n";
}
