/*
 * Seven public booleans, all false until set. Each setter only writes its field, so callers may
 * use the fields or the setters interchangeably.
 */
package com.lorririo.sdk.model;

/** The runtime-guard flags that SoftposWorker sends with its periodic poll. */
public class ConfigFlags {
    public boolean beta, gamma, delta, epsilon, zeta, eta, theta;

    public void setBeta(boolean value) { beta = value; }
    public void setGamma(boolean value) { gamma = value; }
    public void setDelta(boolean value) { delta = value; }
    public void setEpsilon(boolean value) { epsilon = value; }
    public void setZeta(boolean value) { zeta = value; }
    public void setEta(boolean value) { eta = value; }
    public void setTheta(boolean value) { theta = value; }
}
