/*
 * Fixed numbers shared by the heap visualizer: the random key range, button layout sizes, the
 * drawing pane's starting size and the spacing of drawn tree nodes.
 */
package support.heap;

public final class Constants {
  public final static int RANDOM_LOW=1;
  public final static int RANDOM_HIGH=99;

  public final static int BUTTON_ROW_HEIGHT = 40;
  public final static int BUTTON_ROW_WIDTH = 930;
  public final static int BUTTON_SPACING = 5;

  public final static double VISUAL_PANE_HEIGHT = 400;
  public final static double VISUAL_PANE_WIDTH = 800;

  public final static int NODESIZE = 45;  // size of circles representing nodes
  public final static int MINXSTEP = 70; 
  public final static int YSTEP = 60;
  public final static int XSPACE = 50;
  /**
   * ORIGINX is 400, half the 800 pixel pane width, and ORIGINY puts the root one node size below
   * the top.
   */
  public final static int ORIGINX = (int) (VISUAL_PANE_WIDTH/2);
  public final static int ORIGINY = NODESIZE;

}
