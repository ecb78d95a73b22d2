//Plot template

/** @see Plot
 */

abstract class Lienzo extends CommonCanvas{

    protected CommonContainer container;
    /**
     * Set only by a press inside the block; dragging and the clamps on release act only while it
     * holds.
     */
    protected boolean sPick;
    protected int offset;
    protected boolean staticReady;

    //Constructors
    protected Lienzo(Parametros param, CommonContainer container){
        super(param);
        this.container = container;
        staticReady = false;
    }

    // Drawing chores
    protected void drawBackground (){
        drawStaticImg();
        staticReady = true;
        gOff.drawImage(imgStatic,0, 0, null);
    }

    protected void exited(){
        if ((sPick)&&(coor.xS + coor.dxS >width))//keep the block inside the right edge
             coor.setXs(width - coor.dxS);
    }

    protected void lastChoreForMouse(){
        releasePick();
        container.repaint();
    }

    private void releasePick() {
        if (sPick){
           sPick = false;
           if (coor.xS <= coor.xmin) //keep the block inside the left limit
               coor.setXs(coor.xmin);
    }
    }

    private void pickFalse() {
       sPick = false;
    }

    protected void setPick(int xe, int ye){
        // Both bounds are strict, so a press exactly on the block's edges or on the plot's y
        // limits clears the pick.
        if ((ye>ymin)&&(ye<ymax)) {
            if ((xe>coor.xS ) && (xe<coor.xSR)) {
               sPick = true;
               // Always negative, since a pick needs xe above xS; for example, xS 100 pressed at
               // 130 gives -30.
               offset = coor.xS - xe; //d=a-b
            } else
            pickFalse();
        } else pickFalse();
    }

    protected void dragPick(int xe){
        if (sPick) {
            // Keeps the grab point under the pointer: with offset -30, dragging to 200 puts xS at
            // 170 and xSR at 320.
            coor.setXs(xe + offset);
            container.repaint();
        }
    }
}
