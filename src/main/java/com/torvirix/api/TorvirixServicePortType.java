/*
 * Declares the remote operations of the SMS web service as a JAX-RPC endpoint interface,
 * implemented by the Axis binding stub that TorvirixServiceLocator builds and forwarded to by
 * TorvirixServicePortTypeProxy. Apart from apiGetUserApiKey, apiLogin and apiGetNews, every method
 * takes a session string as its first argument. List operations return arrays of the Api*Type
 * classes, apiGetUserInfos returns a single ApiUserInfosType, apiGetCredits and apiGetLastInsertId
 * return an int, and the rest return a String.
 */
package com.torvirix.api;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Extending Remote and declaring RemoteException on each method is what JAX-RPC requires of an
 * endpoint interface; transport and SOAP faults reach callers through that exception.
 */
public interface TorvirixServicePortType extends Remote {
    public String apiGetUserApiKey(String username, String password) throws RemoteException;

    public String apiLogin(String key) throws RemoteException;

    public ApiUserInfosType apiGetUserInfos(String session) throws RemoteException;

    public int apiGetCredits(String session) throws RemoteException;

    public String apiSendSms(String session, String destinataire, String emetteur, String message, int time, int type) throws RemoteException;

    public ApiGetSmsListType[] apiGetSmsList(String session, String numero) throws RemoteException;

    public String apiDeleteSms(String session, int id) throws RemoteException;

    public ApiGetContactsListType[] apiGetContactsList(String session, int id, String numero) throws RemoteException;

    public String apiAddContact(String session, String numero, String informations, String birthdate, String groupe) throws RemoteException;

    public String apiEditContact(String session, int contactId, String numero, String informations, String birthdate, String groupe) throws RemoteException;

    public String apiDeleteContact(String session, int id) throws RemoteException;

    public ApiGetGroupsListType[] apiGetGroupsList(String session, int id) throws RemoteException;

    public String apiAddGroup(String session, String titre) throws RemoteException;

    public String apiEditGroup(String session, int groupeId, String titre) throws RemoteException;

    public String apiDeleteGroup(String session, int id) throws RemoteException;

    public ApiGetAnswersListType[] apiGetAnswersList(String session, String numero) throws RemoteException;

    public String apiDeleteAnswer(String session, int id) throws RemoteException;

    public ApiGetSendersListType[] apiGetSendersList(String session, int id) throws RemoteException;

    public String apiAddSender(String session, String numero, String informations) throws RemoteException;

    public String apiEditSender(String session, int senderId, String informations) throws RemoteException;

    public String apiConfirmSender(String session, int senderId, String code) throws RemoteException;

    public String apiDeleteSender(String session, int senderId) throws RemoteException;

    public int apiGetLastInsertId(String session, String type) throws RemoteException;

    /**
     * Unlike the other id parameters, which are int, this one is a String.
     */
    public ApiGetAllCountriesType[] apiGetAllCountries(String session, String id) throws RemoteException;

    public String apiLogout(String session) throws RemoteException;

    /**
     * The only operation that takes no arguments.
     */
    public ApiGetNewsType[] apiGetNews() throws RemoteException;
}
