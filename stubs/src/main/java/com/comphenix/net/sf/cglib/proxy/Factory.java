package com.comphenix.net.sf.cglib.proxy;

/**
 * Stand-in for the marker interface that ProtocolLib's shaded cglib gives its proxy classes.
 */
public interface Factory {

}
