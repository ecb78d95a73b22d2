/**
 * Stores a one-character orientation, 'E' by default, and calls prepare() whenever it is set.
 */
public abstract class Active extends Symbol{
  private char orient = 'E';

  public void setOrient(char orient){
    this.orient = orient;
    prepare();
  }

  public char getOrient(){
    return orient;
  }

}
