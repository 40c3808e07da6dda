/*
 * Builds client stubs for the one port of this service on top of Apache Axis. The endpoint address
 * and the WSDD port name are held in instance fields. Every stub-producing path creates a
 * TorvirixServiceBindingStub bound to this locator and labels it with the current port name. The
 * generic getPort lookups, by interface or by QName, reach the same construction, and
 * setEndpointAddress changes the address used by stubs created after it.
 */
package com.torvirix.api;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class TorvirixServiceLocator extends Service implements TorvirixService {

    public TorvirixServiceLocator() {
    }


    public TorvirixServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public TorvirixServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    /**
     * Read from the torvirix.api system property when the locator is constructed, falling back to
     * the built-in default; setting the property afterwards does not affect an existing locator.
     */
    private String torvirixServicePort_address = System.getProperty("torvirix.api", "http://api.sms-pas-cher.com/api-1.2.php");

    public String getsmspascherServicePortAddress() {
        return torvirixServicePort_address;
    }

    // The WSDD service name defaults to the port name.
    private String torvirixServicePortWSDDServiceName = "torvirixServicePort";

    public String getsmspascherServicePortWSDDServiceName() {
        return torvirixServicePortWSDDServiceName;
    }

    /**
     * Only stubs created after this call carry the new name, because each stub copies the name
     * when it is built.
     */
    public void setsmspascherServicePortWSDDServiceName(String name) {
        torvirixServicePortWSDDServiceName = name;
    }

    /**
     * Parses the current address string on each call, so a value set later is picked up; a
     * malformed string surfaces as a ServiceException wrapping the MalformedURLException.
     */
    public TorvirixServicePortType getsmspascherServicePort() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new URL(torvirixServicePort_address);
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getsmspascherServicePort(endpoint);
    }

    public TorvirixServicePortType getsmspascherServicePort(URL portAddress) throws ServiceException {
        try {
            TorvirixServiceBindingStub _stub = new TorvirixServiceBindingStub(portAddress, this);
            _stub.setPortName(getsmspascherServicePortWSDDServiceName());
            return _stub;
        } catch (AxisFault e) {
            // A failure while building the stub yields null instead of an exception, so callers
            // such as the proxy check the result.
            return null;
        }
    }

    public void setsmspascherServicePortEndpointAddress(String address) {
        torvirixServicePort_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Matches TorvirixServicePortType or any subtype of it; a null interface makes
            // isAssignableFrom throw, and the catch below turns that, a bad URL or an AxisFault
            // into ServiceException.
            if (TorvirixServicePortType.class.isAssignableFrom(serviceEndpointInterface)) {
                TorvirixServiceBindingStub _stub = new TorvirixServiceBindingStub(new URL(torvirixServicePort_address), this);
                _stub.setPortName(getsmspascherServicePortWSDDServiceName());
                return _stub;
            }
        } catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so any namespace with this local name selects the
        // default port, and this path can return null as getsmspascherServicePort does.
        if ("torvirixServicePort".equals(inputPortName)) {
            return getsmspascherServicePort();
        } else {
            // Any other name still yields the port-type stub if the interface matches, relabelled
            // with the full QName given.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://api.sms-pas-cher.com/soap/torvirixService", "torvirixService");
    }

    /**
     * Created on the first getPorts call and reused afterwards, holding the single port QName this
     * service exposes.
     */
    private HashSet ports = null;

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://api.sms-pas-cher.com/soap/torvirixService", "torvirixServicePort"));
        }
        return ports.iterator();
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(String portName, String address) throws ServiceException {

        // Stubs already handed out keep the URL they were built with; only later stub requests use
        // the new address.
        if ("torvirixServicePort".equals(portName)) {
            setsmspascherServicePortEndpointAddress(address);
        } else
        { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // Uses only the local part, so the namespace is ignored; portName must not be null.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
