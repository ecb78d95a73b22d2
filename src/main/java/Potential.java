//this class give the coordinate of "Vc" for particles
class Potential {
    public static int[] Vc = new int[Plot.width];
    public static int[] Vv = new int[Plot.width];
    public static boolean ready;

    /**
     * Vc is yEcj minus Vp on the p side and yEcj plus Vn on the n side. Vv sits dyEg lower on
     * screen. Entries outside n..m keep earlier values.
     */
    public static void make() {
	int xJ = Plot.xJ;
	int n = xJ - ScreenValue.xp;
	int m = xJ + ScreenValue.xn;
	for(int i=n; i<xJ; i++) {
	    int aux = ScreenValue.Vp(i - Plot.xJ);
	    Vc[i] = Plot.yEcj - aux;
	}
	for(int i=xJ; i<=m; i++) {
	    Vc[i] = Plot.yEcj + ScreenValue.Vn(i - Plot.xJ);
	}
	for(int j=n; j<=m; j++) {
	    Vv[j] = Vc[j] + Plot.dyEg;
	}
    }
}
