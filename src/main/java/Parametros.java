class Parametros {

    //Charge (normalized)
    private double q;

    //Thermal potential -> depending upon phiT (phiT = k.T/q)
    private double vth;

    //Intrinsic Si concentration -> depending upon ni
    private double ni;

    //Permitivity -> depending upon e0, er and k
    double es;

    //Bandgap in eV
    double Eg;

    //Energy delta
    private double deltE = 2.;

    // Common coordinates
    private Coor coor;

    //Constructors

    public Parametros (Coor coor) {
        this.coor = coor;
        init();
        setDefault();
        // Runs after setDefault, so sign follows the default n channel and becomes -1.
        setLevel_1();
    }

    //Technichal initial settings
    private void init() {
        Si si = new Si();
        vth = si.getPhiT();
        q = 1;
        // es is the silicon K from Si scaled by a fixed factor; Nmin is the floor that the
        // logarithmic profile axis subtracts.
        es = si.getK()*552634.7;
        ni = si.getni();
        Eg = si.getEg();
        Nmin = 5e14;
    }

        //***Gettable and Settable principal parameters

        // Impurity concentrations and voltages
        //Boolean switches
        //-> channel n or p

        double Ninicial, Nfinal, Nmin, V;
        boolean isNchannel, lineal, atEquilibrium;

    //*******************
    private void setDefault(){
       Ninicial = 1e17; //Initial state by default.
       Nfinal = 1e15; //Final state by default
       isNchannel = true;
       }

    //Level_1 setter
    public void setLevel_1(){
        // sign is not refreshed when isNchannel changes unless setLevel_1 is called again.
        if (isNchannel){
            sign = -1;
        } else {
            sign = 1;
        }
    }

    private double sign;

    public double Es0;

    //******************
    //Getters & Setters
    //******************

    public Coor getCoor(){return coor;}
}
