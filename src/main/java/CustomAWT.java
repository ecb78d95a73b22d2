/**
 * An extension of Runnable for classes that build up or refresh
 * some part of a user interface.
 */
public interface CustomAWT extends Runnable {

    /**
     * Start a new process. This method will probably create a Thread
     * object with the current object (this) as argument, and then call
     * the Thread's start() method.
     */
    public void start();

    /**
     * Stop the process.
     */
    public void stop();
}
