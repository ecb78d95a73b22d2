/**
 * Ring buffer of x screen positions shared by the traces of a Waveform. Each push writes offset
 * into the next slot and shifts every other slot by dx, so the newest sample sits at offset and
 * older ones slide along. counter and currentIndex are package-visible so that YAmplitude can read
 * them.
 */
public class XTimeBase
{
    private int time[];
    private int length;
    int counter;
    int currentIndex;
    private int offset;

    public XTimeBase(int size, int xOffset)
    {
        offset = xOffset;
        reset(size);
    }

    public void push(int dx)
    {
        // Example: length 3, offset 5 and dx 2 give [5,2,2] after the first push and [7,5,4] after
        // the second.
        currentIndex = counter % length;

        time[currentIndex] = offset;
        for(int i = 0; i < length; i++)
            if(i != currentIndex)
                time[i] += dx;

        counter++;
    }

    public void reset(int size)
    {
        counter = 0;
        length = size;
        time = new int[size];
    }

    public void reset()
    {
        // Reallocates an array of the same size, so any earlier getData result no longer tracks
        // this buffer.
        reset(time.length);
    }

    public boolean isFull()
    {
        return counter >= length;
    }

    public int[] getData()
    {
        return time;
    }
}
