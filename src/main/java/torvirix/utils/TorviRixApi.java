package torvirix.utils;

import com.torvirix.api.ApiGetAnswersListType;
import com.torvirix.api.ApiGetContactsListType;
import com.torvirix.api.ApiGetGroupsListType;
import com.torvirix.api.ApiGetNewsType;
import com.torvirix.api.ApiGetSendersListType;
import com.torvirix.api.ApiGetSmsListType;
import com.torvirix.api.TorvirixServiceLocator;
import com.torvirix.api.TorvirixServicePortType;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.rpc.ServiceException;

import torvirix.vues.TorviRixPanneau;

/**
 * Wraps the SOAP port. The session id set by apiConnect or apiAutoConnect is passed to every later
 * call except apiGetNews; before a login it is null.
 */
public class TorviRixApi {

	private TorvirixServicePortType api;
	private String apiKey;
	private String sessionId;
	private TorviRixPanneau panneau;
	private FichierConnexion fichierConnexion = new FichierConnexion();
	private String keyConnexion;

	public TorviRixApi(TorviRixPanneau pan) {

		panneau = pan;

		// On ServiceException the trace is only printed and api stays null for every later call.
		try {
			TorvirixServiceLocator soap = new TorvirixServiceLocator();
			api = soap.getsmspascherServicePort();

		} catch (ServiceException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * Effectue la connexion à l'API
	 * 
	 * @param username
	 * @param password
	 * @param autoLogin true si l'autologin est coché à la connexion
	 */
	public void apiConnect(final String username, final String password, final boolean autoLogin) {

		try {
			// The key is fetched first and the session is opened from it. The key is written to
			// the autologin file only after the user infos and the connected state are set, so a
			// failed login writes nothing.
			apiKey = api.apiGetUserApiKey(username, password);
			sessionId = api.apiLogin(apiKey);

			panneau.setUserInfos(api.apiGetUserInfos(sessionId));
			panneau.setConnected(true);

			if (autoLogin) {
				fichierConnexion.ecrire(apiKey);
			}

			// Redirection de la page d'accueil
			panneau.setPage(Constantes.DEFAULT_MEMBERS_HOME);

			// Mise à jour du menu et du footer
			panneau.setMenu();
			panneau.setFooter();
		}

		// Gestion des erreurs
		catch (RemoteException e) {
			// The unreachable host case is detected from the exception text; every other remote
			// error is shown as an identification error.
			if (e.getLocalizedMessage().contains("java.net.UnknownHostException")) {
				TorviRixMessages.messageErreur("Impossible de se connecter au serveur Sms Pas Cher. "
						+ "Veuillez vérifier votre connexion.", "Erreur de connexion");
			} else {
				TorviRixMessages.messageErreur(e.getMessage(), "Erreur d'identification");
			}

		}
	}

	/**
	 * 
	 * Effectue la connexion à l'API par l'autologin si des identifiants
	 * existent
	 * 
	 * @return boolean, true si autologin a réussie.
	 */
	public boolean apiAutoConnect() {

		try {
			// Only a line of exactly 40 characters is tried as a key; any other length deletes the
			// file and returns false.
			keyConnexion = fichierConnexion.getLigne();

			if (keyConnexion.length() != 40) {
				fichierConnexion.supprimer();
				return false;
			}
			try {
				// A rejected key shows a dialog and returns false but leaves the file in place.
				sessionId = api.apiLogin(keyConnexion);

				panneau.setUserInfos(api.apiGetUserInfos(sessionId));
				panneau.setConnected(true);

				// Redirection de la page d'accueil
				panneau.setPage(Constantes.DEFAULT_MEMBERS_HOME);

				// Mise à jour du menu et du footer
				panneau.setMenu();
				panneau.setFooter();

				return true;
			}

			// Gestion des erreurs
			catch (RemoteException e) {
				TorviRixMessages.messageErreur(e.getMessage(), "Fichier autologin invalide");
				return false;
			}
		} catch (NullPointerException e) {
			return false;
		}
	}

	/**
	 * Déconnexion de l'API
	 */
	public void logout() {

		try {

			// The file is deleted before the remote logout, so autologin is off even when
			// apiLogout fails; on that failure the panel keeps its connected state.
			fichierConnexion.supprimer();

			api.apiLogout(sessionId);

			// Mise à jour de la connexion
			panneau.setConnected(false);

			// Redirection de la page d'accueil
			panneau.setPage("connexion");

			// Mise à jour du menu et du footer
			panneau.setMenu();
			panneau.setFooter();

		}

		// Gestion des erreurs
		catch (RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Erreur lors de la déconnexion");
		}
	}

	// Envoyer un sms
	public boolean apiSendSms(final String destinataire, final String emetteur,
			final String message, final int time, final int type) {

		try {
			// True only means the call returned without RemoteException; its result is not read.
			api.apiSendSms(sessionId, destinataire, emetteur, message, time, type);
			return true;
		} catch (RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Erreur d'identification");

			return false;
		}
	}

	// Retourne le nombre de contact
	public int getContactCount(final int idContact, final String filtre) {

		// The whole list is fetched just to count it. A remote error gives 0, the same as an empty
		// list.
		int nbContacts = 0;
		try {
			final ApiGetContactsListType[] arrayContacts = api.apiGetContactsList(sessionId,
					idContact, filtre);

			nbContacts = arrayContacts.length;

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return nbContacts;
	}

	// Retourne la liste des contacts
	public List<ApiGetContactsListType> getContactList(final int idContact, final String filtre) {

		// An empty list on a remote error, as when the server sends none.
		List<ApiGetContactsListType> contacts = new ArrayList<ApiGetContactsListType>();
		try {
			final ApiGetContactsListType[] arrayContacts = api.apiGetContactsList(sessionId,
					idContact, filtre);

			contacts = new ArrayList<ApiGetContactsListType>(arrayContacts.length);
			for (final ApiGetContactsListType contact : arrayContacts) {
				contacts.add(contact);
			}

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return contacts;
	}

	// Supprime un contact
	public boolean deleteContact(final int id) {

		// On a remote error a dialog is shown and false is returned.
		try {
			api.apiDeleteContact(sessionId, id);

			return true;
		} catch (RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Impossible de supprimer le contact");
		}

		return false;
	}

	// Retourne le nombre de groupe
	public int getGroupesCount(final int idGroupe) {

		// A remote error gives 0, the same as no groups.
		int nbGroupe = 0;
		try {
			final ApiGetGroupsListType[] arrayGroupes = api.apiGetGroupsList(sessionId, idGroupe);

			nbGroupe = arrayGroupes.length;

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return nbGroupe;
	}

	// Retourne la liste des groupes
	public List<ApiGetGroupsListType> getGroupesList(final int idGroupe) {

		// Empty on a remote error, as in getContactList.
		List<ApiGetGroupsListType> groupes = new ArrayList<ApiGetGroupsListType>();
		try {
			final ApiGetGroupsListType[] arrayGroupes = api.apiGetGroupsList(sessionId, idGroupe);

			groupes = new ArrayList<ApiGetGroupsListType>(arrayGroupes.length);
			for (final ApiGetGroupsListType group : arrayGroupes) {
				groupes.add(group);
			}
		} catch (final RemoteException e) {
			e.printStackTrace();
		}
		return groupes;
	}

	// Supprime un groupe
	public boolean deleteGroupe(final int id) {
		try {
			api.apiDeleteGroup(sessionId, id);

			return true;
		} catch (final RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Impossible de supprimer le groupe");
		}

		return false;
	}

	// Retourne le nombre de crédits restant
	public int getCredits() {
		try {
			// A remote error gives 0 credits, the same as an empty balance.
			return api.apiGetCredits(sessionId);
		} catch (final RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}

	// Retourne le nombre de sms dans l'historique
	public int getSmsCount(final String filtre) {

		// A remote error gives 0, the same as an empty history.
		int sms = 0;
		try {
			final ApiGetSmsListType[] arraySms = api.apiGetSmsList(sessionId, filtre);

			sms = arraySms.length;

		} catch (final RemoteException e) {
			e.printStackTrace();
		}
		return sms;
	}

	/**
	 * 
	 * Retourne la liste des sms dans l'historique
	 * 
	 * @param filtre
	 * @return la liste des sms
	 */
	public List<ApiGetSmsListType> getSmsList(final String filtre) {

		List<ApiGetSmsListType> sms = new ArrayList<ApiGetSmsListType>();
		try {
			final ApiGetSmsListType[] arraySms = api.apiGetSmsList(sessionId, filtre);

			sms = new ArrayList<ApiGetSmsListType>(arraySms.length);
			for (final ApiGetSmsListType unSms : arraySms) {
				sms.add(unSms);
			}
		} catch (final RemoteException e) {
			e.printStackTrace();
		}
		return sms;
	}

	// Supprime un sms de l'historique
	public boolean deleteHistorique(final int id) {
		try {
			api.apiDeleteSms(sessionId, id);

			return true;
		} catch (final RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Impossible de supprimer le sms");
		}

		return false;
	}

	// Retourne le nombre de réponse
	public int getAnswerCount(final String filtre) {

		// A remote error gives 0, the same as no answers.
		int sms = 0;
		try {
			final ApiGetAnswersListType[] arraySms = api.apiGetAnswersList(sessionId, filtre);

			sms = arraySms.length;

		} catch (final RemoteException e) {
			e.printStackTrace();
		}
		return sms;
	}

	// Retourne la liste des messages reçus
	public List<ApiGetAnswersListType> getAnswersList(final String filtre) {

		List<ApiGetAnswersListType> sms = new ArrayList<ApiGetAnswersListType>();
		try {
			final ApiGetAnswersListType[] arraySms = api.apiGetAnswersList(sessionId, filtre);

			sms = new ArrayList<ApiGetAnswersListType>(arraySms.length);
			for (final ApiGetAnswersListType reponse : arraySms) {
				sms.add(reponse);
			}
		} catch (final RemoteException e) {
			e.printStackTrace();
		}
		return sms;
	}

	// Supprime un message reçu
	public boolean deleteAnswer(final int id) {
		try {
			api.apiDeleteAnswer(sessionId, id);

			return true;
		} catch (final RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Impossible de supprimer le message reçu");
		}

		return false;
	}

	// Retourne le nombre d'expéditeur
	public int getExpediteursCount(final int id) {
		// A remote error gives 0, the same as no senders.
		int nbExpediteurs = 0;
		try {
			final ApiGetSendersListType[] arrayExpediteurs = api.apiGetSendersList(sessionId, id);

			nbExpediteurs = arrayExpediteurs.length;

		} catch (final RemoteException e) {
			e.printStackTrace();
		}
		return nbExpediteurs;
	}

	/**
	 * 
	 * Retourne la liste des expéditeurs
	 * 
	 * @param id de l'expéditeur
	 * @return la liste des expéditeurs
	 */
	public List<ApiGetSendersListType> getExpediteursList(final int id) {

		List<ApiGetSendersListType> expediteurs = new ArrayList<ApiGetSendersListType>();
		try {
			final ApiGetSendersListType[] arrayExpediteurs = api.apiGetSendersList(sessionId, id);

			expediteurs = new ArrayList<ApiGetSendersListType>(arrayExpediteurs.length);
			for (final ApiGetSendersListType expediteur : arrayExpediteurs) {
				expediteurs.add(expediteur);
			}
		} catch (final RemoteException e) {
			e.printStackTrace();
		}
		return expediteurs;
	}

	// Supprime un expéditeur
	public boolean deleteExpediteur(final int id) {
		try {
			api.apiDeleteSender(sessionId, id);

			return true;
		} catch (final RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Impossible de supprimer l'expéditeur.");
		}

		return false;
	}

	// Ajoute un contact
	public boolean apiAddContact(final String numero, final String informations,
			final String birthdate, final String groupe) {

		try {
			api.apiAddContact(sessionId, numero, informations, birthdate, groupe);

			return true;
		} catch (final RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Impossible d'ajouter le contact.");
		}

		return false;
	}

	// Edite un contact
	public boolean apiEditContact(final int id, final String numero, final String informations,
			final String birthdate, final String groupe) {

		try {
			api.apiEditContact(sessionId, id, numero, informations, birthdate,
					groupe);

			return true;
		} catch (final RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Impossible de modifier le contact.");
		}

		return false;
	}

	// Ajoute un groupe
	public boolean apiAddGroupe(final String titre) {

		try {
			api.apiAddGroup(sessionId, titre);

			return true;
		} catch (final RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Impossible d'ajouter le groupe.");
		}

		return false;
	}

	// Edite un groupe
	public boolean apiEditGroupe(final int id, final String titre) {

		try {
			api.apiEditGroup(sessionId, id, titre);

			return true;
		} catch (final RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Impossible de modifier le groupe.");
		}

		return false;
	}

	// Ajoute un expéditeur
	public boolean apiAddExpediteur(final String numero, final String titre) {

		try {
			api.apiAddSender(sessionId, numero, titre);

			return true;
		} catch (final RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Impossible d'ajouter l'expéditeur.");
		}

		return false;
	}

	// Edite l'expéditeur
	public boolean apiEditExpediteur(final int id, final String information) {

		try {
			api.apiEditSender(sessionId, id, information);

			return true;
		} catch (final RemoteException e) {
			TorviRixMessages.messageErreur(e.getMessage(), "Impossible de modifier l'expéditeur.");
		}

		return false;
	}

	// Demande la liste des actualités
	public List<ApiGetNewsType> apiGetNews() {

		List<ApiGetNewsType> actualites = new ArrayList<ApiGetNewsType>();

		try {
			// This is the only call made without a session id. A remote error is printed to the
			// console and an empty list is returned.
			final ApiGetNewsType[] arrayNews = api.apiGetNews();

			actualites = new ArrayList<ApiGetNewsType>(arrayNews.length);
			for (final ApiGetNewsType actualite : arrayNews) {
				actualites.add(actualite);
			}

		} catch (final RemoteException e) {
			System.out.println(e.getMessage());
		}

		return actualites;
	}
}
