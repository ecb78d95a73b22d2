/*
 * Holds one trace's y values in slots parallel to the time base's x array. put writes at the time
 * base's currentIndex, so it goes into the slot chosen by the last push. Nothing is drawn until
 * there are two samples. Before the buffer wraps, segments join slots 0 to counter-1; after that,
 * drawing starts at the oldest slot and goes around the ring.
 */
import java.awt.Graphics;

public class YAmplitude
{
    private int y[];
    private int x[];
    private XTimeBase time;

    public YAmplitude(XTimeBase xTimeBase)
    {
        time = xTimeBase;
        // XTimeBase.reset makes a new array, so reset() takes the current one again.
        x = time.getData();
        reset();
    }

    public void put(int data)
    {
        y[time.currentIndex] = data;
    }

    public void reset()
    {
        x = time.getData();
        y = new int[x.length];
    }

    public void reset(int size)
    {
        // Resets the shared time base and then takes its new array, so the sizes of x and y match
        // again.
        time.reset(size);
        reset();
    }

    public void draw(Graphics g)
    {
        if(time.counter > 1)
        {
            if(time.isFull())
                drawFull(g);
            else
                drawPartial(g);
        }
    }

    private void drawPartial(Graphics g)
    {
        for(int i = 1; i < time.counter; i++)
            g.drawLine(x[i - 1], y[i - 1], x[i], y[i]);

    }

    private void drawFull(Graphics g)
    {
        // Example: length 4 and counter 6 put the newest sample in slot 1, so drawing starts at
        // slot 2 and draws the segments 2–3, 3–0 and 0–1.
        int i = time.counter % y.length;
        int j = (i + 1) % y.length;
        for(int k = 1; k < y.length; k++)
        {
            g.drawLine(x[i], y[i], x[j], y[j]);
            i = j;
            j = (j + 1) % y.length;
        }

    }

    public int[] getData()
    {
        return y;
    }
}
