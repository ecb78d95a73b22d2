/*
 * Animates one stream of dots for MainPanel. Each paint(g) call may spawn a dot at startPosition,
 * then shifts every stored dot one step towards endPosition and draws it only until it passes that
 * bound. The constructor copies the stream's colour, bounds and direction from MainPanel's arrays
 * at index n. The direction, from 1 to 6, picks the axis, the sign of the step and the spawn rule.
 * A thread started by start() only calls mp.repaint() every 100 ms while not paused; the drawing
 * itself happens when paint(g) is called with a Graphics.
 */
import java.awt.Color;
import java.awt.Graphics;

class JunctionParticle implements Runnable {
        /**
         * Count of dots stored, capped at record.length; the move loop covers the indices below
         * it.
         */
        private int particle = 0;
        /**
         * Slot the next new dot is written to; after 14999 it wraps to 0.
         */
        private int thisparticle = 0;
        /**
         * Holds up to 15000 dots as {x, y}. Once it is full, each new dot takes the slot of the
         * oldest one.
         */
        private int[][] record = new int[15000][2];
        private Color color;
        private int startPosition;
        private int endPosition;
        private int stepNa;
        private int stepNd;
        private int direction; // movement case, 1 to 6
        Color background;
        /**
         * Volatile so that a stop() from another thread is seen by the run loop; a non-null value
         * also keeps start() from creating a second thread.
         */
        volatile Thread artist;
        private volatile boolean paused;
        private int height;
        private int marginH;
        MainPanel mp;

        /**
         * n must be a valid index into MainPanel's colors, positionE, positionS and cases arrays;
         * each dot moves 2 pixels per frame along its axis.
         */
        public JunctionParticle(MainPanel ip, int n) { 
            mp = ip;
            color = ip.colors[n];
            endPosition = ip.positionE[n];
            startPosition = ip.positionS[n];
            height = ip.pnH;
            marginH = ip.mH;
            direction = ip.cases[n];
            background=ip.bg;
            stepNa=2; stepNd=2;
        }
        public void draw_particle(int x, int y, Graphics g) {
            g.setColor(color);
            g.fillOval(x,y,3,3);
        }
        /**
         * Paints a white 3x3 square where the dot stood one step back along its direction, which
         * is its position before this frame's move, then draws the dot at (x, y); a direction
         * outside 1 to 6 erases nothing.
         */
        public void move_particle(int x, int y, int step, Graphics g) {
            g.setColor(Color.white);
        switch (direction) {
            case 1: g.fillRect(x-stepNa, y, 3, 3);
                    break;
            case 2: g.fillRect(x+stepNd, y, 3, 3);
                    break;
            case 3: g.fillRect(x+stepNd, y, 3, 3);
                    break;
            case 4: g.fillRect(x-stepNa, y, 3, 3);
                    break;
            case 5: g.fillRect(x, y-stepNd, 3, 3);
                    break;
            case 6: g.fillRect(x, y+stepNa, 3, 3);
                    break;
        }
            g.setColor(color);
            g.fillOval(x,y,3,3);
        }
        public void paint(Graphics g) {
            boolean flag = false;

            // possibly spawn a new particle, then advance all existing ones
            switch (direction) {
                // The spawn rate follows the doping. For case 1, with Na below Nd a dot appears on
                // about 40% of frames, otherwise on every frame, at a random row in [marginH,
                // marginH + height). Cases 2, 5 and 6 use the same 0.4 test and cases 3 and 4 use
                // 0.2, with Na and Nd swapped in cases 2, 3 and 5.
                case 1:
                        if (mp.Na < mp.Nd) {
                        if (Math.random() < 0.4) {
                            flag = true; record[thisparticle][1]=(int)(Math.random()*height)+marginH;
                            record[thisparticle][0] = startPosition;
                        }
                        break;
                        }
                        else {
                            flag = true; record[thisparticle][1]=(int)(Math.random()*height)+marginH;
                            record[thisparticle][0] = startPosition;
                        }
                        break;
                case 2:
                        if (mp.Nd < mp.Na) {
                        if (Math.random() < 0.4) {
                            flag = true; record[thisparticle][0] = startPosition;
                            record[thisparticle][1]=(int)(Math.random()*height)+marginH;
                        }
                        break;
                        }
                        else {
                            flag = true; record[thisparticle][0] = startPosition;
                            record[thisparticle][1]=(int)(Math.random()*height)+marginH;
                        }
                        break;
                case 3: 
                        double k;
                        k=0.0;
                        // Rows fall in [1.7*unitH - (nDensiH + k), 1.7*unitH). With unitH 100 and
                        // nDensiH 20 that is 150 to 169, and a negative bias adds 10 so the band
                        // starts at 140.
                        if (mp.v < 0) k = 10.0; 

                        if (mp.Nd < mp.Na) {
                        if (Math.random() < 0.2) {
                            flag = true; 
   			    	    record[thisparticle][1] = (int) (Math.random() * (mp.nDensiH + k) + 1.7 * mp.unitH - (mp.nDensiH + k) );
                            record[thisparticle][0] = startPosition;
                        }
                        break;
                        }
                        else {
                        flag = true; 
                        record[thisparticle][1] = (int) (Math.random() * (mp.nDensiH + k) + 1.7 * mp.unitH - (mp.nDensiH + k) );
                        record[thisparticle][0] = startPosition;                            
                        }
                        break;
                case 4: 
                        double kp;
                        kp=0.0;
                        if (mp.v < 0) kp = 10.0; 

                        if (mp.Na < mp.Nd) {
                        if (Math.random() < 0.2) {
                            flag = true; 
                            record[thisparticle][0] = startPosition;
                            // Rows run from 2.3*unitH - 30 upward over pDensiH + kp pixels. With
                            // unitH 100 and pDensiH 20 that is 200 to 219, or 200 to 229 under
                            // negative bias.
                            record[thisparticle][1] = (int) (Math.random() * (mp.pDensiH + kp) + 2.3 * mp.unitH - 30);
                        }
                        break;
                        }
                        else {
                        flag = true; 
                        record[thisparticle][0] = startPosition;
                        record[thisparticle][1] = (int) (Math.random() * (mp.pDensiH + kp) + 2.3 * mp.unitH - 30);
                        }
                        break;

                case 5: 
                        double fwp=1.0;
                        // x runs leftward from mW + pW over up to 5.5*Ln pixels, halved under
                        // negative bias. With Ln 10 that is up to 55 pixels, or 27 after
                        // truncation.
                        if (mp.v < 0) fwp = 0.5; 

                        if (mp.Nd < mp.Na) {
                        if (Math.random() < 0.4) {
                            flag = true; 
                            record[thisparticle][0] = mp.mW + mp.pW - (int) (Math.random() * 5.5 * mp.Ln * fwp) ;
                            record[thisparticle][1] = startPosition;
                        }
                        break;
                        }
                        else {
                        flag = true; 
                            record[thisparticle][0] = mp.mW + mp.pW - (int) (Math.random() * 5.5 * mp.Ln * fwp) ;
                        record[thisparticle][1] = startPosition;                            
                        }
                        break;

                case 6: 
                        double fws=1.0;
                        if (mp.v < 0) fws = 0.5; 

                        if (mp.Na < mp.Nd) {
                        if (Math.random() < 0.4) {
                            // x runs rightward from mW + pW + tw over up to fws * 5.5 * Lp pixels,
                            // with the same halving under negative bias as in case 5.
                            flag = true; record[thisparticle][0] = (int) (Math.random() * fws * 5.5 * mp.Lp) + mp.mW + mp.pW + mp.tw;
                            record[thisparticle][1] = startPosition;
                        }
                        break;
                        }
                        else {
                        flag = true; record[thisparticle][0] = (int) (Math.random() * fws * 5.5 * mp.Lp) + mp.mW + mp.pW + mp.tw;
                        record[thisparticle][1] = startPosition;
                        }
                        break;
                }

                // Only a newly spawned dot is counted. particle stops at record.length and
                // thisparticle wraps round, so every stored dot is moved.
                if (flag) {
                draw_particle(record[thisparticle][0],
                              record[thisparticle][1], g);
                if (particle < record.length) particle++;
                thisparticle = (thisparticle + 1) % record.length;
               }   

            // Every stored dot moves each frame, including those past endPosition; those keep
            // shifting but are no longer drawn.
            for (int count = 0; count < particle; count++) {
                    switch (direction) {
                        case 1: record[count][0]+= stepNa;
                                if (record[count][0] <= endPosition) {       
                                move_particle(record[count][0], record[count][1], stepNa, g);
                                }
                                break;
                        case 2: record[count][0]-= stepNd;
                                if (record[count][0] >= endPosition) {       
                                move_particle(record[count][0], record[count][1], stepNd, g);
                                }
                                break;
                        case 3: record[count][0]-= stepNd;
                                if (record[count][0] >= endPosition) {       
                                move_particle(record[count][0], record[count][1], stepNd, g);
                                }
                                    else if (mp.VstartFlag) {
                                    mp.Vstart();
                                    mp.VstartFlag = false;
                                    }
                                break;
                        case 4: record[count][0]+= stepNa;
                                if (record[count][0] <= endPosition) {    
                                move_particle(record[count][0], record[count][1], stepNa, g);
                                }
                                break;
                        case 5: record[count][1]+= stepNd;
                                if (record[count][1] <= endPosition) {       
                                move_particle(record[count][0], record[count][1], stepNd, g);
                                }
                                break;
                        case 6: record[count][1]-= stepNa;
                                if (record[count][1] >= endPosition) {       
                                move_particle(record[count][0], record[count][1], stepNa, g);
                                }
                                break;
                        }
                    }
            }
        
        /**
         * Starts a thread only when none is running, so repeated calls add no threads; after
         * stop() a new one can be made.
         */
        public void start() {
            if(artist == null) {
                artist = new Thread(this);
                artist.start();
            }
        }
        public void stop() {
            // Clearing artist ends the run loop after its current sleep, even if start() has
            // made a new thread by then.
            artist = null;
        }
        public void suspend() {
            // The thread only stops repainting: suspended, it could hold a lock that AWT waits for.
            paused = true;
        }
        /**
         * The next 100 ms tick repaints again.
         */
        public void resume() {
            paused = false;
        }
        /**
         * The loop holds only while artist still names this thread; an interrupt is ignored and
         * the loop goes on.
         */
        public void run(){
            while (artist==Thread.currentThread()){
            try{ Thread.sleep(100); } 
            catch(InterruptedException e){} 
            if (!paused) mp.repaint();
            }
        }

}
