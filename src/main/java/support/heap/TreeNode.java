/*
 * Pairs a tree position with the pixel center where draw placed it, for drawing and click hit
 * tests.
 */
package support.heap;

public class TreeNode{

  private Object _element;
  private int _x;
  private int _y;

  public TreeNode(Object element, int x, int y){
    _x=x;
    _y=y;
    _element=element;
  }

  public Object element(){
    return _element;
  }

  public int getX(){
    return _x;
  }

  public int getY(){
    return _y;
  }
}
