/**
 * Groups double constants that implementing classes can use by their bare names; each field is
 * implicitly public, static and final.
 */
public interface Const {
    double q2 = 1.0;
    double q = 1.6E-19;
    double e0 = 8.85419E-14;
    double e02 = 553375.0;
    double me = 9.10953E-31;
    double k = 8.61735E-5;
    double k2 = 1.38066E-23;
    double h = 4.1357E-15;
    double h2 = 6.62618E-34;
    double hbar = 6.582171E-16;
    double hbar2 = 1.05459E-34;
}
