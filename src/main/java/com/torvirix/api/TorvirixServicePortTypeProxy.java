/*
 * Wraps a lazily created port-type stub behind the same TorvirixServicePortType interface, so
 * callers can use the service without handling the locator themselves. Construction asks a fresh
 * TorvirixServiceLocator for a stub and either pushes a caller-given endpoint address onto it or
 * records the stub's own address; if that lookup fails, the stub field stays null. Every operation
 * repeats the lookup while the stub is still null, then forwards its arguments unchanged and lets
 * RemoteException propagate. The endpoint string and the stub are the shared state that
 * setEndpoint and the initializer keep in step.
 */
package com.torvirix.api;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class TorvirixServicePortTypeProxy implements TorvirixServicePortType {
    /**
     * Null until a caller supplies an address or initialization copies the address out of a newly
     * built stub; it stays null when no stub could be built.
     */
    private String _endpoint = null;
    /**
     * Null after a failed lookup, whether the locator threw ServiceException or returned null
     * after an AxisFault; every public operation checks it before use.
     */
    private TorvirixServicePortType torvirixServicePortType = null;

    public TorvirixServicePortTypeProxy() {
        _initTorvirixServicePortTypeProxy();
    }

    public TorvirixServicePortTypeProxy(String endpoint) {
        // The address must be stored before initialization runs, because the initializer only
        // overrides the stub's address when this field is non-null; in the other order the stub
        // would keep the locator's default and the field would be overwritten with it.
        _endpoint = endpoint;
        _initTorvirixServicePortTypeProxy();
    }

    private void _initTorvirixServicePortTypeProxy() {
        // A ServiceException, such as one from a malformed address, ends the attempt here and
        // leaves the stub null, so the next operation retries the lookup.
        try {
            // A new locator per attempt means the torvirix.api system property is read again on
            // each retry.
            torvirixServicePortType = (new TorvirixServiceLocator()).getsmspascherServicePort();
            if (torvirixServicePortType != null) {
                // With a caller address E, the stub's endpoint property is set to E; with none,
                // the field takes the address the stub was built with, so getEndpoint reports the
                // real target.
                if (_endpoint != null)
                    ((Stub) torvirixServicePortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
                else
                    _endpoint = (String) ((Stub) torvirixServicePortType)._getProperty("javax.xml.rpc.service.endpoint.address");
            }

        } catch (ServiceException serviceException) {
        }
    }

    /**
     * Returns null if no address was given and no stub has been built yet.
     */
    public String getEndpoint() {
        return _endpoint;
    }

    /**
     * Before a stub exists the value is only stored, and the next successful initialization
     * applies it to the stub; once a stub exists it is pushed onto that stub immediately.
     */
    public void setEndpoint(String endpoint) {
        _endpoint = endpoint;
        if (torvirixServicePortType != null)
            ((Stub) torvirixServicePortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);

    }

    /**
     * Also retries the lookup, so it can still return null if building the stub fails again.
     */
    public TorvirixServicePortType getTorvirixServicePortType() {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType;
    }

    /**
     * Every operation below follows this pattern: one initialization attempt while the stub is
     * null, then a direct call on the stub, with any RemoteException passed through to the caller.
     */
    public String apiGetUserApiKey(String username, String password) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiGetUserApiKey(username, password);
    }

    public String apiLogin(String key) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiLogin(key);
    }

    public ApiUserInfosType apiGetUserInfos(String session) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiGetUserInfos(session);
    }

    public int apiGetCredits(String session) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiGetCredits(session);
    }

    /**
     * All six arguments, including the int time and type values, go to the stub in the same order
     * with no checking or conversion.
     */
    public String apiSendSms(String session, String destinataire, String emetteur, String message, int time, int type) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiSendSms(session, destinataire, emetteur, message, time, type);
    }

    public ApiGetSmsListType[] apiGetSmsList(String session, String numero) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiGetSmsList(session, numero);
    }

    public String apiDeleteSms(String session, int id) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiDeleteSms(session, id);
    }

    /**
     * The id and numero filters pass through untouched, and the array the stub returns is handed
     * back directly.
     */
    public ApiGetContactsListType[] apiGetContactsList(String session, int id, String numero) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiGetContactsList(session, id, numero);
    }

    public String apiAddContact(String session, String numero, String informations, String birthdate, String groupe) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiAddContact(session, numero, informations, birthdate, groupe);
    }

    public String apiEditContact(String session, int contactId, String numero, String informations, String birthdate, String groupe) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiEditContact(session, contactId, numero, informations, birthdate, groupe);
    }

    public String apiDeleteContact(String session, int id) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiDeleteContact(session, id);
    }

    public ApiGetGroupsListType[] apiGetGroupsList(String session, int id) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiGetGroupsList(session, id);
    }

    public String apiAddGroup(String session, String titre) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiAddGroup(session, titre);
    }

    public String apiEditGroup(String session, int groupeId, String titre) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiEditGroup(session, groupeId, titre);
    }

    public String apiDeleteGroup(String session, int id) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiDeleteGroup(session, id);
    }

    public ApiGetAnswersListType[] apiGetAnswersList(String session, String numero) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiGetAnswersList(session, numero);
    }

    public String apiDeleteAnswer(String session, int id) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiDeleteAnswer(session, id);
    }

    public ApiGetSendersListType[] apiGetSendersList(String session, int id) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiGetSendersList(session, id);
    }

    public String apiAddSender(String session, String numero, String informations) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiAddSender(session, numero, informations);
    }

    public String apiEditSender(String session, int senderId, String informations) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiEditSender(session, senderId, informations);
    }

    public String apiConfirmSender(String session, int senderId, String code) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiConfirmSender(session, senderId, code);
    }

    public String apiDeleteSender(String session, int senderId) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiDeleteSender(session, senderId);
    }

    /**
     * Returns the stub's int result directly; nothing from earlier calls is kept.
     */
    public int apiGetLastInsertId(String session, String type) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiGetLastInsertId(session, type);
    }

    public ApiGetAllCountriesType[] apiGetAllCountries(String session, String id) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiGetAllCountries(session, id);
    }

    public String apiLogout(String session) throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiLogout(session);
    }

    /**
     * Needs no arguments, so it can be called on a freshly built proxy without any session string.
     */
    public ApiGetNewsType[] apiGetNews() throws RemoteException {
        if (torvirixServicePortType == null)
            _initTorvirixServicePortTypeProxy();
        return torvirixServicePortType.apiGetNews();
    }

}
