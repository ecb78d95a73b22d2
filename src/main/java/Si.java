/**
 * Silicon's constants at 300 K.
 */
class Si {
    /**
     * These are fixed values, and nothing here depends on temperature.
     */
    public double getEg() { return 1.12; }      // band gap, eV
    public double getPhiT() { return 0.02586; } // thermal voltage kT/q, V
    public double getK() { return 11.9; }       // relative permittivity
    public double getni() { return 1.5e10; }    // intrinsic concentration, cm-3
}
