/*
 * Builds the left column of controls that drive a HeapWrapper and redraws the heap after each
 * operation. Each button handler calls the heap inside a try/catch, logs the outcome to the shared
 * TextArea, updates the selected entry and calls draw. draw clears the pane and rebuilds circles,
 * edges and the TreeNode list from the heap's tree. A click on the pane is matched against that
 * list, so a node can be selected only as the latest draw placed it. checkShift tracks tree height
 * to slide the root sideways as the tree grows or shrinks.
 */
package support.heap;

import static support.heap.Constants.*;

import java.util.ArrayList;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.text.Text;

import net.datastructures.BinaryTree;
import net.datastructures.Entry;
import net.datastructures.Position;

public class HeapButtonPane {

  private HeapWrapper<Integer, String> _heap;
  private VBox _vBox;                                    // contains all the buttons.
  private TextArea _output;                              // output of button actions.
  private Pane _heapPane;                                // contains a visual represntation of the heap.
  private Entry<Integer, String> _currentEntry;          // represents currently selected entry.
  /**
   * Refilled on every draw in the order nodes are placed; findEntry searches it for the clicked
   * node.
   */
  private ArrayList<TreeNode> _nodes;                    // list of nodes in the tree.

  private int _currentHeight;                            // previous height of tree.
  private int _shift;                                    // how much visual representation is shifted to the right.

  private TextField _keyField;                           // field for entering key in graphical input.
  private TextField _elemField;                          // field for entering element in graphical input.
  private boolean _randomKey;                            // determines whether key is randomly generated in GUI.
  private boolean _randomElem;                           // determines whether element is randomly generated in GUI.

  /**
   * The random flags start true to match the checkboxes, which createKeyValInput creates already
   * selected.
   */
  public HeapButtonPane(HeapWrapper<Integer, String> heap, TextArea output, Pane vpane){
    _heap = heap;
    _output = output;
    _heapPane = vpane;
    _vBox=new VBox();
    _vBox.setAlignment(Pos.CENTER);
    _vBox.setSpacing(BUTTON_SPACING);
    _nodes=new ArrayList<TreeNode>();

    _randomKey = true;
    _randomElem = true;
    _shift=0;
    _currentHeight=0;
    _currentEntry=null;

    // createHeapButtons reaches genRandomItem through createKeyValInput, and that reads the random
    // flags, so they must be set before this call.
    createClickHandler();
    createHeapButtons();

  }


  //=============================================//                                                         \\
  //=========== SELECTING BINARY TREE ENTRY =====\\                                                        //
  //=============================================//

  /**
   *  Creates a click handler on the display pane.
   *  When a visualized node is clicked, it becomes selected.
   */
  private void createClickHandler(){
    _heapPane.setOnMouseClicked(new EventHandler<MouseEvent>(){
      public void handle(MouseEvent me){
        // MouseEvent coordinates are relative to the pane, the same space TreeNode centers are
        // stored in.
        Entry<Integer,String> temp = findEntry((int)me.getX(),(int)me.getY());
        // Clicking empty space or the node that is already selected logs nothing, but the pane is
        // still redrawn below.
        if(temp!=null && temp!=_currentEntry){  // if a valid node is selected
          _currentEntry=temp;
          _output.appendText("CLICK! ("+_currentEntry.getKey()+","+_currentEntry.getValue()+") is now selected.\n");
        }
        draw();
      }
    });
  }



  //=======================================//                                                                    \\
  //=========== BUTTONS/TEXT INPUT ========\\                                                                   //
  //=======================================//

  /**
   * Instantiates vbox and instantiates all the buttons
   * for interacting with the tree.
   */
  private void createHeapButtons(){
    // The operation buttons are kept out of keyboard focus traversal; the utility buttons further
    // down keep the default.
    Button heapSizeButton = new Button("size()");
    heapSizeButton.setFocusTraversable(false);
    heapSizeButton.setOnAction(new EventHandler<ActionEvent>(){
      @Override
      public void handle(ActionEvent e){
        heapSize();
      }
    });

    Button isEmptyButton = new Button("isEmpty()");
    isEmptyButton.setFocusTraversable(false);
    isEmptyButton.setOnAction(new EventHandler<ActionEvent>(){
      @Override
      public void handle(ActionEvent e){
        isEmpty();
      }
    });

    Button insertButton = new Button("insert()");
    insertButton.setFocusTraversable(false);
    insertButton.setOnAction(new EventHandler<ActionEvent>(){
      @Override
      public void handle(ActionEvent e){
        insert();
      }
    });

    Button removeMinButton = new Button("removeMin()");
    removeMinButton.setFocusTraversable(false);
    removeMinButton.setOnAction(new EventHandler<ActionEvent>(){
      @Override
      public void handle(ActionEvent e){
        removeMin();
      }
    });

    Button minButton = new Button("min()");
    minButton.setFocusTraversable(false);
    minButton.setOnAction(new EventHandler<ActionEvent>(){
      public void handle(ActionEvent e){
        min();
      }
    });

    Button removeButton = new Button("remove(entry)");
    removeButton.setFocusTraversable(false);
    removeButton.setOnAction(new EventHandler<ActionEvent>(){
      public void handle(ActionEvent e){
        remove();
      }
    });

    Button replaceKeyButton = new Button("replaceKey(entry, key)");
    replaceKeyButton.setFocusTraversable(false);
    replaceKeyButton.setOnAction(new EventHandler<ActionEvent>(){
      public void handle(ActionEvent e){
        replaceKey();
      }
    });

    Button replaceValueButton = new Button("replaceValue(entry, val)");
    replaceValueButton.setFocusTraversable(false);
    replaceValueButton.setOnAction(new EventHandler<ActionEvent>(){
      public void handle(ActionEvent e){
        replaceValue();
      }
    });


    // createKeyValInput appends to the same VBox, so the key and value inputs land between these
    // eight operation buttons and the utility buttons added after them.
    _vBox.getChildren().addAll(heapSizeButton,isEmptyButton,insertButton,removeMinButton,minButton,
        removeButton,replaceKeyButton,replaceValueButton);
    createKeyValInput();

    Button invButton = new Button("Make Invalid Item");
    invButton.setOnAction(new EventHandler<ActionEvent>(){
      public void handle(ActionEvent e){
        makeInvalidItem();
      }
    });

    Button randButton = new Button("Make Random Item");
    randButton.setOnAction(new EventHandler<ActionEvent>(){
      public void handle(ActionEvent e){
        genRandomItem();
      }
    });

    Button clearButton = new Button("Clear Text Area");
    clearButton.setOnAction(new EventHandler<ActionEvent>(){
      public void handle(ActionEvent e){
        clearText();
      }
    });

    Button quitButton = new Button("Quit");
    quitButton.setOnAction(new EventHandler<ActionEvent>(){
      public void handle(ActionEvent e){
        Platform.exit();          // Stops the application
        e.consume();              // Consumes the event
      }
    });

    _vBox.getChildren().addAll(invButton,randButton,clearButton,quitButton);
  }

  /**
   *  Creates pane with text input fields for key/entry, as well as options to automatically input random key.
   *
   */
  private void createKeyValInput(){

    HBox keyBox = new HBox();   // for key input.
    keyBox.setAlignment(Pos.CENTER);
    Label keyLabel = new Label("  Key:  ");
    _keyField = new TextField();
    _keyField.setPrefColumnCount(3);
    keyBox.getChildren().addAll(keyLabel,_keyField);
    CheckBox keyCheckBox = new CheckBox("random key");
    keyCheckBox.setSelected(true);
    // Mirrors the checkbox into _randomKey, which genRandomItem reads after each successful insert
    // or replace.
    keyCheckBox.selectedProperty().addListener(new ChangeListener<Boolean>(){
      public void changed(javafx.beans.value.ObservableValue<? extends Boolean> arg0,
          Boolean arg1, Boolean arg2) {
        _randomKey = keyCheckBox.isSelected();
      }

    });

    HBox valueBox = new HBox(); // for element input.
    valueBox.setAlignment(Pos.CENTER);
    Label valueLabel = new Label("  Val:  ");
    _elemField = new TextField();
    _elemField.setPrefColumnCount(3);
    valueBox.getChildren().addAll(valueLabel,_elemField);
    CheckBox valCheckBox = new CheckBox("random val");
    valCheckBox.setSelected(true);
    valCheckBox.selectedProperty().addListener(new ChangeListener<Boolean>(){
      public void changed(javafx.beans.value.ObservableValue<? extends Boolean> arg0,
          Boolean arg1, Boolean arg2) {
        _randomElem = valCheckBox.isSelected();
      }

    });

    _vBox.getChildren().addAll(keyBox,keyCheckBox,valueBox,valCheckBox);

    // Both flags are still true here, so both fields start out with random contents.
    genRandomItem();            //initialize random values

  }




  /**
   *  Prints size of the heap.
   */
  private void heapSize(){
    _output.appendText("Performing size()\n");
    try {
      _output.appendText("The size of the heap is "+_heap.size()+".\n");
    } catch(Exception e) {
      printException(e);
    }  
  }

  /**
   * Logs whether the heap is empty; an exception from the heap goes to printException.
   */
  private void isEmpty(){
    _output.appendText("Performing isEmpty()\n");
    try {
      if(_heap.isEmpty())_output.appendText("\tThe heap is empty.\n");
      else _output.appendText("\tThe heap is not empty.\n");
    } catch(Exception e) {
      printException(e);
    }
  }


  private void insert(){
    _output.appendText("Performing insert(k,v)\n");

    Integer k = null;
    try {
      // Empty or non-numeric text, such as INV from makeInvalidItem, throws NumberFormatException
      // and leaves k null, so the heap receives a null key.
      k = new Integer(_keyField.getText());
    } catch (Exception e){
      // do nothing.  k stays null as the invalid key.
    }

    String v=_elemField.getText();
    try{
      // The returned entry becomes the selection, so the new node is drawn yellow.
      _currentEntry = _heap.insert(k,v);
    }catch(Exception e){
      printException(e);
      return;
    }
    // A null return is only warned about; the selection is cleared so no stale entry stays
    // highlighted.
    if(_currentEntry==null){
      printWarning("    null was returned");
      resetSelected();
      draw();
      return;
    }

    // Runs after the size change so the stored height is compared with the new size.
    checkShift();
    _output.appendText("\t("+_currentEntry.getKey()+","+_currentEntry.getValue()+") was successfully inserted. (no exceptions thrown)\n");

    // Fresh values are generated only for fields whose random box is checked or that hold INV.
    genRandomItem();
    draw();
  }

  private void removeMin(){
    _output.appendText("Performing removeMin()\n");
    Entry<Integer, String> e=null;
    try {
      e = _heap.removeMin();
    } catch(Exception ex) {
      printException(ex);
      return;
    }

    // The selection is dropped, since it may have been the entry just removed.
    resetSelected();
    checkShift();
    _output.appendText("\tRemoveMin returned ("+e.getKey()+","+e.getValue()+") with no exceptions thrown.\n");
    draw();
  }

  private void min(){
    _output.appendText("Performing min()\n");
    try {
      // The minimum entry becomes the selection, so it is drawn yellow.
      _currentEntry = _heap.min();
    } catch(Exception e) {
      printException(e);
      return;
    }

    _output.appendText("\tMin entry is now selected\n");
    draw();

  }

  private void remove(){
    _output.appendText("Performing remove(entry)\n");

    // remove, replaceKey and replaceValue all need a node picked by clicking first.
    if(_currentEntry==null){
      _output.appendText("\tNo locator is selected.  Select one by clicking on it.\n");
      return;
    }

    try{
      _heap.remove(_currentEntry);
    }catch(Exception e){
      printException(e);
      return;
    }
    resetSelected();
    checkShift();
    _output.appendText("\tRemove returned with no exceptions thrown.\n");
    draw();    
  }

  /**
   *  Replaces the key of current selected entry.
   *
   */
  private void replaceKey(){
    _output.appendText("Performing replaceKey(entry,key)\n");
    Integer newKey = null;

    if(_currentEntry==null){
      _output.appendText("\tNo locator is selected.  Select one by clicking on it.\n");
      return;
    }
    try {
      // Unparseable text leaves newKey null, and that null is passed on to the heap as the new
      // key.
      newKey = new Integer(_keyField.getText());
    } catch (Exception e) {
      // do nothing.  replace with null key.
    }

    Integer old = null;
    try {
      old = _heap.replaceKey(_currentEntry, newKey);
    } catch(Exception e) {
      printException(e);
      return;
    }

    // A null old key is reported as no replacement and returns without redrawing.
    if(old==null){
      _output.appendText("\tA null locator was returned. No key replaced.\n");
      return;
    }

    _output.appendText("\tKey of selected locator successfully replaced with "+newKey.toString()+".\n");
    genRandomItem();
    draw();

  }

  private void replaceValue(){
    _output.appendText("Performing replaceValue(entry,val)\n");

    String old = null;

    if(_currentEntry==null){
      _output.appendText("\tNo locator is selected.  Select one by clicking on it.\n");
      return;
    }
    try {
      // The field text is passed as is, so an empty field sends an empty string as the value.
      old=_heap.replaceValue(_currentEntry, _elemField.getText());
    } catch(Exception e) {
      printException(e);
      return;
    }

    if(old==null){
      _output.appendText("\tA null locator was returned. No element replaced.\n");
      return;
    }

    _output.appendText("\tElement of selected locator successfully replaced with "+_elemField.getText()+".\n");
    genRandomItem();
    draw();
  }



  //============================================================================//                                                         \\
  //======================== KEY AND ELEMENT INPUT =============================\\                                                        //
  //============================================================================//

  private void makeInvalidItem()  {
    // INV cannot be parsed as an Integer, so the next insert or replaceKey sends a null key, while
    // the value is the literal string INV.
    _keyField.setText("INV");
    _elemField.setText("INV");
  }

  private void genRandomItem(){
    // A field holding INV is overwritten even when its box is unchecked, so after a successful
    // operation the invalid marker does not stay in place.
    if(_randomKey || _keyField.getText().equals("INV")) genRandomKey();
    if(_randomElem|| _elemField.getText().equals("INV")) genRandomElem();
  }

  private void genRandomKey(){
    _keyField.setText(""+randomNumber(RANDOM_HIGH,RANDOM_LOW));
  }

  private void genRandomElem(){
    char a,b,c;
    // Codes 65 through 90 are the ASCII capitals A to Z, so the value is three random uppercase
    // letters.
    a=(char) randomNumber(90,65);
    b=(char) randomNumber(90,65);
    c=(char) randomNumber(90,65);
    String elem=String.valueOf(a)+String.valueOf(b)+String.valueOf(c);
    _elemField.setText(elem);
  }

  private int randomNumber(int high, int low){
    // Math.random is in [0,1), so the truncated product lies in 0..high-low and the result in
    // low..high inclusive; with 99 and 1 that is 1 to 99. Note the argument order is high first.
    return low + (int)(Math.random() * (high - low + 1));
  }



  //=========================================================//                                                         \\
  //======================= DRAWING TREE ====================\\                                                        //
  //=========================================================// 

  /**
   *  Shifts the display right if the tree grows taller, left if it shrinks.
   *  Resets shift to 0 while the previous height is 0.
   */
  private void checkShift(){
    // Height is the truncated log2 of the size. Example: going from 3 entries (height 1) to 4
    // (height 2) adds 70 * (int)log2(1+3) = 140; going back from 4 to 3 subtracts 70 *
    // (int)log2(2+3) = 140. A second call with no size change leaves the shift alone.
    if(_currentHeight < (int)myLog(_heap.size(),2))_shift+=MINXSTEP*((int)myLog(_currentHeight+3, 2));
    else if(_currentHeight > (int)myLog(_heap.size(),2))_shift-=MINXSTEP*((int)myLog(_currentHeight+3, 2));

    // Growing from 1 entry to 2 first adds 70, then this resets it, so the root stays centered
    // until the height passes 1.
    if(_currentHeight==0)_shift=0;
    _currentHeight=(int)myLog(_heap.size(),2);

  }

  /** Draws an updated representation of the current heap.
   */
  private void draw(){
    // Shapes and the click list are both rebuilt from scratch, so nothing from an earlier layout
    // survives.
    _heapPane.getChildren().clear();
    _nodes.clear();

    // depth is the sideways offset from the root to its children: 95 times floor(log2 size), at
    // least 70. For 8 entries that is 285, and deeper levels use 142 and then 71.
    int depth=MINXSTEP;
    int size=_heap.size();
    if(size!=0){
      depth=95*((int)Math.floor(myLog(size,2)));
      if(depth<MINXSTEP)depth=MINXSTEP;
    }


    BinaryTree<Entry<Integer,String>> tree=_heap.getTree();


    // Draw nothing if tree is empty.

    try{
      // This first root() call only tests whether a root exists; an exception is taken as an empty
      // tree and leaves the pane blank.
      @SuppressWarnings("unused")
      Position<Entry<Integer, String>> position = tree.root();
    } catch(Exception e){
      return;
    }

    try{
      Position<Entry<Integer, String>> position = tree.root();
      // The shift is updated again here so the root's x uses the current height.
      checkShift();
      TreeNode v= new TreeNode(position,ORIGINX+_shift,ORIGINY);  // creates new node wrapper for position.
      _nodes.add(v);                                                  // adds this new node to the list of nodes.
      drawTreePostorder(tree,v,depth);                                // draws elements of tree from the leaves up
                                                                      // so as to make sure leaves are drawn on top of
                                                                      // the positions.
    } catch(Exception e){
      // Reported without printException, whose redraw would fail here again.
      _output.appendText("\tError " + e.getMessage() +"\n");
      resetSelected();
    }
  }


  /**
   * Places each child YSTEP lower and depth pixels to the left or right, halving depth with
   * integer division at each level. Nodes are added to _nodes before their children, so the list
   * is in preorder.
   */
  private void drawTreePostorder(BinaryTree<Entry<Integer, String>> tree, TreeNode vnode, int depth){

    Position<Entry<Integer, String>> position=(Position<Entry<Integer,String>>) vnode.element();
    // A position must be exactly one of internal or external; any other answer from the tree is
    // warned about and that subtree is skipped.
    if(tree.isExternal(position)&&tree.isInternal(position)){
      printWarning("A node was found to be both internal and external.  Cannot visualize this node\n");
      return;
    }
    if(!tree.isExternal(position)&&!tree.isInternal(position)){
      printWarning("A node was found to be neither internal nor external.  Cannot visualize this node\n");
      return;
    }

    // A node is drawn after its edges and subtrees, so its circle covers the ends of the lines
    // leading to it.
    if(tree.isExternal(position)){
      displayLeaf(vnode);       // make sure leaves are shown on top of everything
    }else{
      if(tree.hasLeft(position)){
        TreeNode v2= new TreeNode(tree.left(position),vnode.getX()-depth,vnode.getY()+YSTEP);
        _nodes.add(v2);
        displayEdge(vnode,v2);
        drawTreePostorder(tree,v2,depth/2);
      }
      if(tree.hasRight(position)){
        TreeNode v2 = new TreeNode(tree.right(position),vnode.getX()+depth,vnode.getY()+YSTEP);
        _nodes.add(v2);
        displayEdge(vnode,v2);
        drawTreePostorder(tree,v2,depth/2);
      }
      displayInternalNode(vnode);
    }
  }


  /**
   *  Displays the edge between two positions.
   * @param p1 one of the edge endnodes.
   * @param p2 second edge endnode.
   */
  private void displayEdge(TreeNode p1, TreeNode p2){
    Line edge = new Line(p1.getX(),p1.getY(),p2.getX(),p2.getY());
    _heapPane.getChildren().add(edge);
  }

  /**
   *  Displays internal node
   * @param node - a node in the tree to display.
   */
  private void displayInternalNode(TreeNode node){
    boolean selected = false;
    String key="INV";
    String elem="INV";
    Entry<Integer, String> e;

    e = getEntry(node);
    // This is a reference comparison: the node is highlighted only if it holds the same entry
    // object that is selected.
    if(e==_currentEntry){
      selected=true;
    }
    key = getKey(e);
    elem = getElement(e);

    int x=node.getX();
    int y=node.getY();

    int size = NODESIZE;

    Circle c = new Circle(x,y,size/2,Color.SKYBLUE);
    if(selected)c.setFill(Color.YELLOW);

    // With NODESIZE 45 the radius is 22; the key is drawn at (x-9, y-6) and the value at (x-11,
    // y+9), so both sit inside the circle.
    Text keyText=new Text(x-size/5,y-size/7,key);
    Text valText=new Text(x-size/4,y+size/5,elem);

    _heapPane.getChildren().addAll(c,keyText,valText);
  }

  /**
   * Displays a leaf node.
   * @param node - a node in the tree to display.
   */
  private void displayLeaf(TreeNode node){
    displayInternalNode(node);
    int x=node.getX();
    int y=node.getY();
    int size=NODESIZE;

    // If a leaf's edge passes the pane's current width, the preferred width grows by half a node
    // plus the shift. Height grows the same way with 50 extra, so the ScrollPane can reach the
    // node. Only the right and bottom edges are checked.
    int maxX=(int) _heapPane.getWidth();
    if(x+size/2>maxX){
      _heapPane.setPrefWidth(maxX+size/2+_shift);
    }
    int maxY=(int) _heapPane.getHeight();
    if(y+size/2>maxY){
      _heapPane.setPrefHeight(maxY+size/2+50);
    }
  }



  //==============================//                                                                    \\
  //===== UTILITY METHODS ========\\                                                                   //
  //==============================//

  private Entry<Integer, String> getEntry(TreeNode node){
    Entry<Integer,String> e=null;
    Position<Entry<Integer,String>> p;
    try{
      // A node whose element is not a Position gives a warning and a null entry, which displays as
      // NULL.
      p = (Position<Entry<Integer,String>>) node.element();
    } catch(ClassCastException e2){
      p=null;
      printWarning("TreeNode does not contain position.  Most likely a visualizer error, I think.");
      return null;
    }

    try {
      e=p.element();
    } catch(ClassCastException e3){
      printWarning("Element of position is not entry.");
      e=null;
      return null;

    }
    return e;

  }


  /**
   *  Finds the entry that user clicked on.
   *
   */
  private Entry<Integer, String> findEntry(int x, int y){
    // Nodes are checked in preorder, so where circles overlap the one placed first wins.
    int size = _nodes.size();
    for(int i=0;i<size;i++){
      TreeNode node = null;
      try{
        node=_nodes.get(i);
      } catch(ClassCastException e){
        printWarning("Tree Node does not contain position!  Probably a visualizer error.");
        return null;
      }

      int nodex=node.getX();
      int nodey=node.getY();
      // Compares the squared distance from the click to the node's center with the squared radius:
      // NODESIZE/2 is 22, so clicks within 22 pixels (484 squared) count.
      if(((nodex-x)*(nodex-x))+((nodey-y)*(nodey-y))<=((NODESIZE/2)*(NODESIZE/2))){
        return getEntry(node);
      }
    }
    return null;
  }

  private String getKey(Entry<Integer, String> e){
    // A missing entry is shown as NULL; a non-Integer key is warned about and shown as INV.
    if(null==e) return "NULL";
    Object k=e.getKey();
    Integer temp=null;
    try {
      temp = (Integer) k;
    } catch(ClassCastException e2){
      printWarning("Entry contains invalid key.");
      return "INV";
    }

    return ""+temp.intValue();

  }

  private String getElement(Entry<Integer,String> e){
    if(null==e) return "NULL";
    Object elem=e.getValue();
    String elem2;
    try {
      elem2=(String) elem;
    } catch(ClassCastException e2){
      // A value that is not a String is displayed as abc.
      elem2="abc";
    }
    return elem2;
  }

  private void clearText(){
    _output.setText("");
  }

  private void resetSelected(){
    _currentEntry=null;
  }

  /**
   * Uses the change-of-base rule, ln x / ln base; callers truncate the double result to an int.
   */
  private double myLog(double x, double base){
    return Math.log(x) / Math.log(base);
  }




  //===========================//                                                                    \\
  //====== SIMPLE METHODS =====\\                                                                   //
  //===========================//

  public VBox getPane(){
    // HeapVizFX places this VBox on the left side of its BorderPane.
    return _vBox;
  }


  private void printWarning(String s){
    _output.appendText("WARNING:  "+s+"\n");
    _output.appendText("This is irregular behaviour, and may cause errors to occur.\n");
  }

  /**
   * Every failed operation ends here, so a failure also clears the selection and redraws the
   * current heap.
   */
  private void printException(Exception e){
    _output.appendText("\tError " + e.getMessage() +"\n");
    resetSelected();
    draw();
  }

}
