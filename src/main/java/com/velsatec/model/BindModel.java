/*
 * Holds one boolean bind flag, which stays false until setBind is called.
 */
package com.velsatec.model;

public class BindModel {
    private boolean isBind;

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }
}
