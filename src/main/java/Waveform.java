/*
 * Bundles one XTimeBase with a fixed number of YAmplitude traces that all draw against its x
 * positions. A push advances the time base and then stores each y value at the time base's current
 * slot. A put stores values in the same slot without advancing, which replaces the latest sample.
 * yOffset is added when a value is stored, so changing it affects only later samples.
 */
import java.awt.Graphics;

public class Waveform
{
    private XTimeBase time;
    private YAmplitude y[];
    private int yOffset;

    public Waveform(XTimeBase x, int numOfWaves)
    {
        time = x;
        // The traces are created after the time base is set because each YAmplitude takes its x
        // array from it.
        initAmp(numOfWaves);
        yOffset = 0;
    }

    public Waveform(int size, int xOffset, int numOfWaves)
    {
        time = new XTimeBase(size, xOffset);
        initAmp(numOfWaves);
        yOffset = 0;
    }

    private void initAmp(int numOfWaves)
    {
        y = new YAmplitude[numOfWaves];
        for(int i = 0; i < numOfWaves; i++)
            y[i] = new YAmplitude(time);
    }

    public boolean push(int x, int y1[])
    {
        // The array must have one value per trace; on a mismatch nothing changes, including the
        // time base, and false is returned.
        if(y1.length == y.length)
        {
            time.push(x);
            for(int i = 0; i < y.length; i++)
                y[i].put(y1[i] + yOffset);

            return true;
        } else
        {
            return false;
        }
    }

    /**
     * The single-value forms write only trace 0; any other traces keep their old value in the new
     * slot.
     */
    public void push(int x, int y1)
    {
        time.push(x);
        y[0].put(y1 + yOffset);
    }

    public boolean put(int y1[])
    {
        if(y1.length == y.length)
        {
            for(int i = 0; i < y.length; i++)
                y[i].put(y1[i] + yOffset);

            return true;
        } else
        {
            return false;
        }
    }

    public void put(int y1)
    {
        y[0].put(y1 + yOffset);
    }

    public void draw(Graphics g)
    {
        for(int i = 0; i < y.length; i++)
            y[i].draw(g);

    }

    public XTimeBase getTimeBase()
    {
        return time;
    }

    public YAmplitude[] getWaves()
    {
        return y;
    }

    public YAmplitude getWave(int i)
    {
        // An index at or past the trace count returns null.
        if(i < y.length)
            return y[i];
        else
            return null;
    }

    public void setXOffset(int xOffset)
    {
    }

    public void setYOffset(int yOffset)
    {
        this.yOffset = yOffset;
    }
}
