/**
 * Fixed table of six screen coordinates, filled once in a static block. getCoordinate returns the
 * entry at an index, or 0 for any index of six or more.
 */
class AxisCoordinate implements AxisCoor{
  public int getCoordinate(int index){
    if(index < coor.length) return coor[index];
    else return 0;
  }

  private static int xLoc = 100;
  private static int xBegin = 50;
  private static int xEnd = 150;
  private static int yLoc = 100;
  private static int yBegin = 170;
  private static int yEnd = 30;
  
  private static int[] coor = new int[6];

  static{
    coor[0] = xLoc;
    coor[1] = xBegin;
    coor[2] = xEnd;
    coor[3] = yLoc;
    coor[4] = yBegin;
    coor[5] = yEnd;
  }


}
