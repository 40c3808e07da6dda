package torvirix.stubs;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.apache.axis.AxisFault;

import com.torvirix.api.ApiGetAnswersListType;
import com.torvirix.api.ApiGetContactsListType;
import com.torvirix.api.ApiGetGroupsListType;
import com.torvirix.api.ApiGetNewsType;
import com.torvirix.api.ApiGetSendersListType;
import com.torvirix.api.ApiGetSmsListType;
import com.torvirix.api.ApiUserInfosType;

/**
 * Stand-in du service web SMS : les operations que le programme appelle, sur un etat en memoire
 * (un compte) charge par ServeurSimule depuis donnees.properties. Le fournisseur RPC d'Axis cree
 * une instance par requete ; l'etat est donc statique.
 */
public class ServiceSimule {

	private static final Object VERROU = new Object();

	private static String login;
	private static String cle;
	private static String prenom;
	private static int credits;
	private static int dernierId;
	private static Set<String> sessions;
	private static List<ApiGetNewsType> actualites;
	private static Map<Integer, ApiGetSmsListType> sms;
	private static Map<Integer, ApiGetContactsListType> contacts;
	private static Map<Integer, ApiGetGroupsListType> groupes;
	private static Map<Integer, ApiGetSendersListType> expediteurs;
	private static Map<Integer, ApiGetAnswersListType> reponses;
	// Reponses pas encore listees : le drapeau "answer" du compte vaut 1 tant qu'il en reste
	private static Set<Integer> reponsesNonLues;

	/**
	 * Remet l'etat a celui des donnees
	 */
	static void charger(Properties p) {
		synchronized (VERROU) {
			login = p.getProperty("compte.login");
			cle = sha1(login + ":" + p.getProperty("compte.password"));
			prenom = p.getProperty("compte.prenom");
			credits = Integer.parseInt(p.getProperty("compte.credits"));
			dernierId = 0;
			sessions = new HashSet<>();
			actualites = new ArrayList<>();
			sms = new LinkedHashMap<>();
			contacts = new LinkedHashMap<>();
			groupes = new LinkedHashMap<>();
			expediteurs = new LinkedHashMap<>();
			reponses = new LinkedHashMap<>();
			reponsesNonLues = new HashSet<>();
			for (int i = 1; p.containsKey("actualite." + i + ".titre"); i++) {
				ApiGetNewsType news = new ApiGetNewsType();
				news.setTitle(p.getProperty("actualite." + i + ".titre"));
				news.setContent(p.getProperty("actualite." + i + ".contenu"));
				news.setLink(p.getProperty("actualite." + i + ".lien"));
				actualites.add(news);
			}
			for (int i = 1; p.containsKey("reponse." + i + ".numero"); i++) {
				ApiGetAnswersListType reponse = new ApiGetAnswersListType();
				reponse.setId(++dernierId);
				reponse.setNumero(p.getProperty("reponse." + i + ".numero"));
				reponse.setMessage(p.getProperty("reponse." + i + ".message"));
				reponse.setReceipt(Integer.parseInt(p.getProperty("reponse." + i + ".recu")));
				reponses.put(reponse.getId(), reponse);
				reponsesNonLues.add(reponse.getId());
			}
			for (int i = 1; p.containsKey("expediteur." + i + ".numero"); i++) {
				ApiGetSendersListType expediteur = new ApiGetSendersListType();
				expediteur.setId(++dernierId);
				expediteur.setNumero(p.getProperty("expediteur." + i + ".numero"));
				expediteur.setInformations(p.getProperty("expediteur." + i + ".informations"));
				expediteur.setConfirm(true);
				expediteur.setAdded(Integer.parseInt(p.getProperty("expediteur." + i + ".ajoute")));
				expediteurs.put(expediteur.getId(), expediteur);
			}
		}
	}

	private static String sha1(String texte) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-1").digest(texte.getBytes(StandardCharsets.UTF_8));
			return String.format("%040x", new BigInteger(1, hash));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static int maintenant() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	private static void verifierSession(String session) throws AxisFault {
		if (session == null || !sessions.contains(session)) {
			throw new AxisFault("Session invalide ou expirée.");
		}
	}

	private static void obligatoire(String valeur, String message) throws AxisFault {
		if (valeur == null || valeur.trim().isEmpty()) {
			throw new AxisFault(message);
		}
	}

	private static <T> T trouver(Map<Integer, T> table, int id) throws AxisFault {
		T element = table.get(id);
		if (element == null) {
			throw new AxisFault("Identifiant inconnu : " + id + ".");
		}
		return element;
	}

	private static String supprimer(String session, Map<Integer, ?> table, int id) throws AxisFault {
		synchronized (VERROU) {
			verifierSession(session);
			trouver(table, id);
			table.remove(id);
			return "OK";
		}
	}

	private static <T> List<T> filtrer(Map<Integer, T> table, int id) {
		List<T> liste = new ArrayList<>();
		if (id == 0) {
			liste.addAll(table.values());
		} else if (table.containsKey(id)) {
			liste.add(table.get(id));
		}
		return liste;
	}

	private static boolean vide(String texte) {
		return texte == null || texte.isEmpty();
	}

	/**
	 * Nom (informations) du contact qui a ce numero, null s'il n'y en a pas
	 */
	private static String nomContact(String numero) {
		for (ApiGetContactsListType contact : contacts.values()) {
			if (contact.getNumero().equals(numero)) return contact.getInformations();
		}
		return null;
	}

	private static ApiGetGroupsListType groupeParTitre(String titre) throws AxisFault {
		for (ApiGetGroupsListType groupe : groupes.values()) {
			if (groupe.getTitre().equals(titre)) return groupe;
		}
		throw new AxisFault("Groupe inconnu : " + titre + ".");
	}

	public String apiGetUserApiKey(String username, String password) throws RemoteException {
		synchronized (VERROU) {
			if (!login.equals(username) || !cle.equals(sha1(username + ":" + password))) {
				throw new AxisFault("Identifiant ou mot de passe incorrect.");
			}
			return cle;
		}
	}

	public String apiLogin(String key) throws RemoteException {
		synchronized (VERROU) {
			if (!cle.equals(key)) {
				throw new AxisFault("Clé de connexion invalide.");
			}
			String session = UUID.randomUUID().toString().replace("-", "");
			sessions.add(session);
			return session;
		}
	}

	public ApiUserInfosType apiGetUserInfos(String session) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			ApiUserInfosType infos = new ApiUserInfosType();
			infos.setUser(login);
			infos.setFirstname(prenom);
			infos.setAnswer(reponsesNonLues.isEmpty() ? 0 : 1);
			return infos;
		}
	}

	public int apiGetCredits(String session) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			return credits;
		}
	}

	/**
	 * Un sms coute une partie jusqu'a 160 caracteres, puis une partie par tranche de 153
	 */
	public String apiSendSms(String session, String destinataire, String emetteur, String message, int time, int type) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			obligatoire(destinataire, "Le destinataire est obligatoire.");
			obligatoire(message, "Le message est obligatoire.");
			if (!"0".equals(emetteur) && !(expediteurs.containsKey(Integer.valueOf(emetteur))
					&& expediteurs.get(Integer.valueOf(emetteur)).isConfirm())) {
				throw new AxisFault("Expéditeur inconnu ou non confirmé.");
			}
			int parties = message.length() <= 160 ? 1 : (message.length() + 152) / 153;
			if (parties > credits) {
				throw new AxisFault("Crédits insuffisants : ce message demande " + parties + " crédit(s).");
			}
			credits -= parties;

			ApiGetSmsListType envoi = new ApiGetSmsListType();
			envoi.setId(++dernierId);
			envoi.setNumero(destinataire.trim());
			envoi.setMessage(message);
			envoi.setMode(type);
			// Un envoi differe attend (0) ; un envoi immediat est envoye (1)
			envoi.setStatus(time == 0 ? 1 : 0);
			envoi.setAdded(time == 0 ? maintenant() : time);
			sms.put(envoi.getId(), envoi);
			return String.valueOf(envoi.getId());
		}
	}

	public ApiGetSmsListType[] apiGetSmsList(String session, String numero) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			List<ApiGetSmsListType> liste = new ArrayList<>();
			for (ApiGetSmsListType envoi : sms.values()) {
				if (vide(numero) || envoi.getNumero().equals(numero)) {
					envoi.setContact(nomContact(envoi.getNumero()));
					liste.add(envoi);
				}
			}
			return liste.toArray(new ApiGetSmsListType[0]);
		}
	}

	public String apiDeleteSms(String session, int id) throws RemoteException {
		return supprimer(session, sms, id);
	}

	public ApiGetContactsListType[] apiGetContactsList(String session, int id, String numero) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			List<ApiGetContactsListType> liste = new ArrayList<>();
			for (ApiGetContactsListType contact : filtrer(contacts, id)) {
				if (vide(numero) || contact.getNumero().equals(numero)) {
					liste.add(contact);
				}
			}
			return liste.toArray(new ApiGetContactsListType[0]);
		}
	}

	public String apiAddContact(String session, String numero, String informations, String birthdate, String groupe) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			ApiGetContactsListType contact = new ApiGetContactsListType();
			remplirContact(contact, numero, informations, birthdate, groupe);
			contact.setId(++dernierId);
			contact.setAdded(maintenant());
			contacts.put(contact.getId(), contact);
			return String.valueOf(contact.getId());
		}
	}

	public String apiEditContact(String session, int contactId, String numero, String informations, String birthdate, String groupe) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			remplirContact(trouver(contacts, contactId), numero, informations, birthdate, groupe);
			return "OK";
		}
	}

	/**
	 * Le groupe est donne par son titre ; un titre vide laisse le contact sans groupe
	 */
	private static void remplirContact(ApiGetContactsListType contact, String numero, String informations, String birthdate, String groupe) throws AxisFault {
		obligatoire(numero, "Le numéro est obligatoire.");
		String titre = vide(groupe) ? "" : groupeParTitre(groupe).getTitre();
		contact.setNumero(numero.trim());
		contact.setInformations(informations == null ? "" : informations);
		contact.setBirthdate(birthdate == null ? "" : birthdate);
		contact.setGroupe(titre);
	}

	public String apiDeleteContact(String session, int id) throws RemoteException {
		return supprimer(session, contacts, id);
	}

	public ApiGetGroupsListType[] apiGetGroupsList(String session, int id) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			List<ApiGetGroupsListType> liste = filtrer(groupes, id);
			for (ApiGetGroupsListType groupe : liste) {
				int nombre = 0;
				for (ApiGetContactsListType contact : contacts.values()) {
					if (contact.getGroupe().equals(groupe.getTitre())) nombre++;
				}
				groupe.setContacts(nombre);
			}
			return liste.toArray(new ApiGetGroupsListType[0]);
		}
	}

	public String apiAddGroup(String session, String titre) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			obligatoire(titre, "Le titre est obligatoire.");
			ApiGetGroupsListType groupe = new ApiGetGroupsListType();
			groupe.setId(++dernierId);
			groupe.setTitre(titre.trim());
			groupe.setAdded(maintenant());
			groupes.put(groupe.getId(), groupe);
			return String.valueOf(groupe.getId());
		}
	}

	/**
	 * Les contacts du groupe suivent son nouveau titre
	 */
	public String apiEditGroup(String session, int groupeId, String titre) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			ApiGetGroupsListType groupe = trouver(groupes, groupeId);
			obligatoire(titre, "Le titre est obligatoire.");
			renommerContacts(groupe.getTitre(), titre.trim());
			groupe.setTitre(titre.trim());
			return "OK";
		}
	}

	/**
	 * Les contacts du groupe supprime n'ont plus de groupe
	 */
	public String apiDeleteGroup(String session, int id) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			renommerContacts(trouver(groupes, id).getTitre(), "");
			groupes.remove(id);
			return "OK";
		}
	}

	private static void renommerContacts(String ancien, String nouveau) {
		for (ApiGetContactsListType contact : contacts.values()) {
			if (contact.getGroupe().equals(ancien)) contact.setGroupe(nouveau);
		}
	}

	public ApiGetAnswersListType[] apiGetAnswersList(String session, String numero) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			List<ApiGetAnswersListType> liste = new ArrayList<>();
			for (ApiGetAnswersListType reponse : reponses.values()) {
				if (vide(numero) || reponse.getNumero().equals(numero)) {
					reponse.setContact(nomContact(reponse.getNumero()));
					liste.add(reponse);
					reponsesNonLues.remove(reponse.getId());
				}
			}
			return liste.toArray(new ApiGetAnswersListType[0]);
		}
	}

	public String apiDeleteAnswer(String session, int id) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			trouver(reponses, id);
			reponses.remove(id);
			reponsesNonLues.remove(id);
			return "OK";
		}
	}

	public ApiGetSendersListType[] apiGetSendersList(String session, int id) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			return filtrer(expediteurs, id).toArray(new ApiGetSendersListType[0]);
		}
	}

	/**
	 * Un nouvel expediteur n'est pas confirme ; sans informations, la liste montre son numero
	 */
	public String apiAddSender(String session, String numero, String informations) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			obligatoire(numero, "Le numéro est obligatoire.");
			ApiGetSendersListType expediteur = new ApiGetSendersListType();
			expediteur.setId(++dernierId);
			expediteur.setNumero(numero.trim());
			expediteur.setInformations(vide(informations) ? null : informations);
			expediteur.setAdded(maintenant());
			expediteurs.put(expediteur.getId(), expediteur);
			return String.valueOf(expediteur.getId());
		}
	}

	public String apiEditSender(String session, int senderId, String informations) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			ApiGetSendersListType expediteur = trouver(expediteurs, senderId);
			if (expediteur.isConfirm()) {
				throw new AxisFault("Un expéditeur confirmé n'est plus modifiable.");
			}
			expediteur.setInformations(vide(informations) ? null : informations);
			return "OK";
		}
	}

	public String apiDeleteSender(String session, int senderId) throws RemoteException {
		return supprimer(session, expediteurs, senderId);
	}

	public String apiLogout(String session) throws RemoteException {
		synchronized (VERROU) {
			verifierSession(session);
			sessions.remove(session);
			return "OK";
		}
	}

	public ApiGetNewsType[] apiGetNews() throws RemoteException {
		synchronized (VERROU) {
			return actualites.toArray(new ApiGetNewsType[0]);
		}
	}
}
