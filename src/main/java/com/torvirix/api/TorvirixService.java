/*
 * Declares the JAX-RPC service view that hands out TorvirixServicePortType stubs, either at a
 * configured address or at a caller-supplied URL.
 */
package com.torvirix.api;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface TorvirixService extends Service {
    public String getsmspascherServicePortAddress();

    public TorvirixServicePortType getsmspascherServicePort() throws ServiceException;

    public TorvirixServicePortType getsmspascherServicePort(URL portAddress) throws ServiceException;
}
