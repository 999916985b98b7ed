package com.comphenix.net.sf.cglib.proxy;

/**
 * Stand-in for the marker interface of ProtocolLib's cglib proxies.
 */
public interface Factory {

}
