/*
 * Client proxy for the SOAP service. Each public method pairs parameter names with argument values
 * and passes them to invoke. invoke builds an Axis Call through createCall, sets the rpc/encoded
 * SOAP 1.1 options, sends the request and converts the reply to the expected Java type. createCall
 * copies the stub's cached settings onto each new Call, and on the stub's first call it registers
 * bean and array mappings for every class in BEANS. cachedEndpoint must be set before any
 * operation, as the URL constructor does; otherwise invoke throws NoEndPointException.
 */
package com.torvirix.api;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * Binding SOAP (rpc/encoded) du port torvirixServicePort : chaque methode est un appel a
 * l'operation du meme nom.
 */
public class TorvirixServiceBindingStub extends Stub implements TorvirixServicePortType {

    /**
     * Used for every operation QName, for the SOAPAction URI (NAMESPACE#operation) and for every
     * type QName, so changing it changes every message sent.
     */
    static final String NAMESPACE = "http://api.sms-pas-cher.com/soap/torvirixService";

    /**
     * Each class here is mapped under its simple name, and its array type under ArrayOf plus that
     * name. A bean returned by a new operation must be added here, or Axis has no mapping for it.
     */
    private static final Class[] BEANS = {
        ApiUserInfosType.class, ApiGetContactsListType.class, ApiGetGroupsListType.class,
        ApiGetSendersListType.class, ApiGetSmsListType.class, ApiGetAnswersListType.class,
        ApiGetNewsType.class, ApiGetAllCountriesType.class
    };

    /**
     * Sets up the service through the other constructor, then stores the endpoint that invoke
     * requires.
     */
    public TorvirixServiceBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        this(service);
        super.cachedEndpoint = endpointURL;
    }

    /**
     * A null service is replaced by a new Axis Service. Any service passed in must be an
     * org.apache.axis.client.Service, because it is cast in order to set the type mapping version.
     */
    public TorvirixServiceBindingStub(javax.xml.rpc.Service service) throws AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
    }

    /**
     * Builds a new Call for each operation, carrying the session, credentials, endpoint, timeout,
     * port name and properties cached on the stub. A ServiceException is wrapped in an AxisFault.
     */
    protected Call createCall() throws RemoteException {
        try {
            Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Copies every cached property, so properties set on the stub apply to each call.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // The lock makes concurrent first calls check firstCall one at a time, so only one
            // thread runs the registration loop.
            synchronized (this) {
                if (firstCall()) {
                    // Les types bean et leurs tableaux sont enregistres une fois pour le service.
                    for (Class cls : BEANS) {
                        // For example, ApiGetSmsListType maps to the QName
                        // {NAMESPACE}ApiGetSmsListType.
                        QName qName = new QName(NAMESPACE, cls.getSimpleName());
                        _call.registerTypeMapping(cls, qName, new BeanSerializerFactory(cls, qName),
                                new BeanDeserializerFactory(cls, qName), false);
                        // Array.newInstance with length 0 yields the array class, for example
                        // ApiGetSmsListType[].class. That class is mapped to
                        // ArrayOfApiGetSmsListType with the bean QName as its component type.
                        Class arrayCls = java.lang.reflect.Array.newInstance(cls, 0).getClass();
                        _call.registerTypeMapping(arrayCls, type(cls), new ArraySerializerFactory(qName, null),
                                new ArrayDeserializerFactory(), false);
                    }
                }
            }
            return _call;
        } catch (ServiceException _t) {
            throw new AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Appelle l'operation donnee ; les noms et les valeurs des parametres vont par paires, un
     * Integer etant envoye en xsd:int et toute autre valeur en xsd:string.
     */
    private Object invoke(String operation, QName returnType, Class returnClass, String[] names, Object[] values) throws RemoteException {
        // Checked before any Call is built, so a stub with no endpoint fails at once.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        Call _call = createCall();
        _call.setOperationName(new QName(NAMESPACE, operation));
        _call.setSOAPActionURI(NAMESPACE + "#" + operation);
        _call.setUseSOAPAction(true);
        _call.setEncodingStyle(Constants.URI_SOAP11_ENC);
        _call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationStyle(org.apache.axis.constants.Style.RPC);
        _call.setOperationUse(org.apache.axis.constants.Use.ENCODED);
        // The values array must have at least as many elements as names. The XSD type is chosen
        // per value. In apiSendSms, for example, time and type arrive boxed as Integer and go out
        // as xsd:int and int.class. Every other value, including null, goes out as xsd:string.
        for (int i = 0; i < names.length; i++) {
            boolean entier = values[i] instanceof Integer;
            _call.addParameter(new QName("", names[i]), entier ? Constants.XSD_INT : Constants.XSD_STRING,
                    entier ? int.class : String.class, ParameterMode.IN);
        }
        // The return QName must match a mapping registered in createCall, or one Axis knows by
        // default.
        _call.setReturnType(returnType, returnClass);

        // Headers and attachments set on the stub are attached before sending. Reply attachments
        // are read back only after a successful invoke.
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = _call.invoke(values);
        // A RemoteException that comes back as the response object is thrown, not returned.
        if (_resp instanceof RemoteException) {
            throw (RemoteException) _resp;
        }
        extractAttachments(_call);
        try {
            // A reply that already has the expected class is returned as is. Otherwise
            // JavaUtils.convert adapts it, for example an Object[] to ApiGetNewsType[]. A failed
            // conversion becomes an AxisFault that names the operation.
            return returnClass.isInstance(_resp) ? _resp : JavaUtils.convert(_resp, returnClass);
        } catch (Exception _exception) {
            throw new AxisFault("Unexpected response to " + operation, _exception);
        }
    }

    /**
     * Type XML du tableau de ce bean
     */
    private static QName type(Class cls) {
        // For ApiGetNewsType this gives {NAMESPACE}ArrayOfApiGetNewsType. Registration and
        // invocation both use this method, so their names always agree.
        return new QName(NAMESPACE, "ArrayOf" + cls.getSimpleName());
    }

    private String invokeString(String operation, String[] names, Object... values) throws RemoteException {
        // The cast relies on invoke having converted the reply to String.
        return (String) invoke(operation, Constants.XSD_STRING, String.class, names, values);
    }

    private int invokeInt(String operation, String[] names, Object... values) throws RemoteException {
        // The result is unboxed, so a null reply throws NullPointerException here.
        return ((Integer) invoke(operation, Constants.XSD_INT, Integer.class, names, values)).intValue();
    }

    /**
     * Shared name arrays for the common parameter lists; callers only read them.
     */
    private static final String[] SESSION = {"session"};
    private static final String[] SESSION_ID = {"session", "id"};
    private static final String[] SESSION_NUMERO = {"session", "numero"};

    public String apiGetUserApiKey(String username, String password) throws RemoteException {
        // Both credentials are strings, so both are sent as xsd:string.
        return invokeString("apiGetUserApiKey", new String[] {"username", "password"}, username, password);
    }

    public String apiLogin(String key) throws RemoteException {
        return invokeString("apiLogin", new String[] {"key"}, key);
    }

    public ApiUserInfosType apiGetUserInfos(String session) throws RemoteException {
        // The return QName matches the name that createCall registered for ApiUserInfosType.
        return (ApiUserInfosType) invoke("apiGetUserInfos", new QName(NAMESPACE, "ApiUserInfosType"),
                ApiUserInfosType.class, SESSION, new Object[] {session});
    }

    public int apiGetCredits(String session) throws RemoteException {
        return invokeInt("apiGetCredits", SESSION, session);
    }

    public String apiSendSms(String session, String destinataire, String emetteur, String message, int time, int type) throws RemoteException {
        // time and type are boxed so that invoke sends them as xsd:int.
        return invokeString("apiSendSms", new String[] {"session", "destinataire", "emetteur", "message", "time", "type"},
                session, destinataire, emetteur, message, Integer.valueOf(time), Integer.valueOf(type));
    }

    public ApiGetSmsListType[] apiGetSmsList(String session, String numero) throws RemoteException {
        return (ApiGetSmsListType[]) invoke("apiGetSmsList", type(ApiGetSmsListType.class), ApiGetSmsListType[].class,
                SESSION_NUMERO, new Object[] {session, numero});
    }

    public String apiDeleteSms(String session, int id) throws RemoteException {
        return invokeString("apiDeleteSms", SESSION_ID, session, Integer.valueOf(id));
    }

    public ApiGetContactsListType[] apiGetContactsList(String session, int id, String numero) throws RemoteException {
        // id is boxed so that it goes out as xsd:int, between two xsd:string values.
        return (ApiGetContactsListType[]) invoke("apiGetContactsList", type(ApiGetContactsListType.class),
                ApiGetContactsListType[].class, new String[] {"session", "id", "numero"},
                new Object[] {session, Integer.valueOf(id), numero});
    }

    public String apiAddContact(String session, String numero, String informations, String birthdate, String groupe) throws RemoteException {
        return invokeString("apiAddContact", new String[] {"session", "numero", "informations", "birthdate", "groupe"},
                session, numero, informations, birthdate, groupe);
    }

    public String apiEditContact(String session, int contactId, String numero, String informations, String birthdate, String groupe) throws RemoteException {
        // Six values in the same order as the names. Only contactId is sent as xsd:int.
        return invokeString("apiEditContact", new String[] {"session", "contactId", "numero", "informations", "birthdate", "groupe"},
                session, Integer.valueOf(contactId), numero, informations, birthdate, groupe);
    }

    public String apiDeleteContact(String session, int id) throws RemoteException {
        return invokeString("apiDeleteContact", SESSION_ID, session, Integer.valueOf(id));
    }

    public ApiGetGroupsListType[] apiGetGroupsList(String session, int id) throws RemoteException {
        return (ApiGetGroupsListType[]) invoke("apiGetGroupsList", type(ApiGetGroupsListType.class),
                ApiGetGroupsListType[].class, SESSION_ID, new Object[] {session, Integer.valueOf(id)});
    }

    public String apiAddGroup(String session, String titre) throws RemoteException {
        return invokeString("apiAddGroup", new String[] {"session", "titre"}, session, titre);
    }

    public String apiEditGroup(String session, int groupeId, String titre) throws RemoteException {
        return invokeString("apiEditGroup", new String[] {"session", "groupeId", "titre"}, session, Integer.valueOf(groupeId), titre);
    }

    public String apiDeleteGroup(String session, int id) throws RemoteException {
        return invokeString("apiDeleteGroup", SESSION_ID, session, Integer.valueOf(id));
    }

    public ApiGetAnswersListType[] apiGetAnswersList(String session, String numero) throws RemoteException {
        return (ApiGetAnswersListType[]) invoke("apiGetAnswersList", type(ApiGetAnswersListType.class),
                ApiGetAnswersListType[].class, SESSION_NUMERO, new Object[] {session, numero});
    }

    public String apiDeleteAnswer(String session, int id) throws RemoteException {
        return invokeString("apiDeleteAnswer", SESSION_ID, session, Integer.valueOf(id));
    }

    public ApiGetSendersListType[] apiGetSendersList(String session, int id) throws RemoteException {
        return (ApiGetSendersListType[]) invoke("apiGetSendersList", type(ApiGetSendersListType.class),
                ApiGetSendersListType[].class, SESSION_ID, new Object[] {session, Integer.valueOf(id)});
    }

    public String apiAddSender(String session, String numero, String informations) throws RemoteException {
        return invokeString("apiAddSender", new String[] {"session", "numero", "informations"}, session, numero, informations);
    }

    public String apiEditSender(String session, int senderId, String informations) throws RemoteException {
        return invokeString("apiEditSender", new String[] {"session", "senderId", "informations"},
                session, Integer.valueOf(senderId), informations);
    }

    public String apiConfirmSender(String session, int senderId, String code) throws RemoteException {
        return invokeString("apiConfirmSender", new String[] {"session", "senderId", "code"},
                session, Integer.valueOf(senderId), code);
    }

    public String apiDeleteSender(String session, int senderId) throws RemoteException {
        return invokeString("apiDeleteSender", new String[] {"session", "senderId"}, session, Integer.valueOf(senderId));
    }

    public int apiGetLastInsertId(String session, String type) throws RemoteException {
        // type is a String here, so it is sent as xsd:string.
        return invokeInt("apiGetLastInsertId", new String[] {"session", "type"}, session, type);
    }

    public ApiGetAllCountriesType[] apiGetAllCountries(String session, String id) throws RemoteException {
        // Unlike the other id parameters, id is a String here and is sent as xsd:string.
        return (ApiGetAllCountriesType[]) invoke("apiGetAllCountries", type(ApiGetAllCountriesType.class),
                ApiGetAllCountriesType[].class, new String[] {"session", "id"}, new Object[] {session, id});
    }

    public String apiLogout(String session) throws RemoteException {
        return invokeString("apiLogout", SESSION, session);
    }

    public ApiGetNewsType[] apiGetNews() throws RemoteException {
        // No parameters: with empty arrays the parameter loop in invoke does not run.
        return (ApiGetNewsType[]) invoke("apiGetNews", type(ApiGetNewsType.class), ApiGetNewsType[].class,
                new String[0], new Object[0]);
    }
}
