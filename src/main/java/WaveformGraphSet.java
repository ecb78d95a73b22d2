/*
 * Connects a Waveform to the axes and coordinate converters inherited from GridedGraphSet. One of
 * the initWaveform overloads must run before any other method, since wave stays null until then.
 * Data arrives in world units, is converted to screen integers by conv[0] for x and conv[1] for y,
 * and is then pushed or put into the waveform. Each initWaveform also sets the y offset to the
 * location of axes[0].
 */
import java.awt.Graphics;

public class WaveformGraphSet extends GridedGraphSet
{
    private Waveform wave;
    private int wImg;
    private int hImg;

    public WaveformGraphSet()
    {
    }

    public void initWaveform(int size, int numOfWaves)
    {
        // The x offset comes from the location of axes[1], while setYOffset() uses axes[0].
        wave = new Waveform(size, axes[1].getLocation(), numOfWaves);
        setYOffset();
    }

    public void initWaveform(int xSize, int xOffset, int numOfWaves)
    {
        wave = new Waveform(xSize, xOffset, numOfWaves);
        setYOffset();
    }

    public void initWaveform(XTimeBase xTime, int numOfWaves)
    {
        wave = new Waveform(xTime, numOfWaves);
        setYOffset();
    }

    public void setXOffset(int xOffset)
    {
        // Builds a new Waveform with the same length and trace count, so every stored sample is
        // dropped. The y offset returns to the location of axes[0], replacing any value set
        // through setYOffset(int).
        initWaveform(wave.getTimeBase().getData().length, xOffset, wave.getWaves().length);
    }

    public void setYOffset(int yOffset)
    {
        wave.setYOffset(yOffset);
    }

    public void setYOffset()
    {
        setYOffset(axes[0].getLocation());
    }

    public void drawData(Graphics g)
    {
        wave.draw(g);
    }

    public void pushData(double x, double y[])
    {
        wave.push(conv[0].toScr(x), conv[1].toScr(y));
    }

    public void pushData(double x, double y)
    {
        wave.push(conv[0].toScr(x), conv[1].toScr(y));
    }

    public void putData(double y[])
    {
        wave.put(conv[1].toScr(y));
    }

    public void putData(double y)
    {
        wave.put(conv[1].toScr(y));
    }

    public Waveform getWaveform()
    {
        return wave;
    }

    public XTimeBase getTimeBase()
    {
        return wave.getTimeBase();
    }
}
