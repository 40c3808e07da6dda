/*
 * Drives the window through login, automatic login from the .torvirix-autologin file in the test
 * home, the member home page and footer, and logout. Each test checks the page shown, texts,
 * buttons and whether the file exists. Expected dialog texts end with the fault message that
 * ServiceSimule throws for the same case.
 */
package torvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

import torvirix.utils.BoutonLogout;
import torvirix.utils.BoutonMenu;
import torvirix.vues.TorviRixPanneau;

/**
 * Connexion, autologin, accueil membre, pied de page, deconnexion et fermeture
 */
class SessionTest extends Ecran {

	private Path autologin() {
		return home.resolve(".torvirix-autologin");
	}

	@Test
	void connexionOuvreLAccueilMembreAvecActualiteEtCredits() throws Exception {
		TorviRixPanneau panneau = connecte();

		assertEquals("membre", panneau.getPageCourante());
		List<String> textes = textes(panneau);
		assertTrue(textes.contains("Bienvenue Camille sur votre espace membre !"), textes.toString());
		assertTrue(textes.contains("Vous avez une nouvelle réponse !"), textes.toString());
		assertTrue(textes.contains("Nouveaux tarifs"), textes.toString());
		assertEquals("Identifiant : demo | Crédits : 20", footer(panneau));
		assertEquals(9, tous(panneau.getContentPane(), BoutonMenu.class, b -> true).size());
		trouver(panneau.getContentPane(), BoutonLogout.class, b -> true);
		// A login without automatic login must leave no key file behind.
		assertFalse(Files.exists(autologin()));
	}

	@Test
	void mauvaisMotDePasseAfficheLErreurDuService() throws Exception {
		TorviRixPanneau panneau = demarrer();
		// The last argument is true only in the tests that then expect the autologin file, so
		// false keeps automatic login off.
		connecter(panneau, "demo", "faux", false);

		// The dialog text is its title, " | ", then the fault text apiGetUserApiKey throws when
		// the password does not match.
		assertEquals("Erreur d'identification | Identifiant ou mot de passe incorrect.", fermerDialogue());
		assertEquals("connexion", panneau.getPageCourante());
	}

	@Test
	void serveurInconnuAfficheLErreurDeConnexion() throws Exception {
		// The reserved .invalid domain never resolves, so no server can answer.
		System.setProperty("torvirix.api", "http://serveur-inconnu.invalid/api");
		TorviRixPanneau panneau = demarrer();
		connecter(panneau, "demo", "demo1234", false);

		// Only the start of the message is checked.
		assertTrue(fermerDialogue().startsWith("Erreur de connexion | Impossible de se connecter au serveur"));
	}

	@Test
	void connexionAutomatiqueCocheeReconnecteAuLancementSuivant() throws Exception {
		TorviRixPanneau premier = demarrer();
		connecter(premier, "demo", "demo1234", true);
		// 40 is the length of the key from apiGetUserApiKey: a SHA-1 digest written as 40 hex
		// digits by "%040x".
		assertEquals(40, Files.readString(autologin()).length());
		fermerTout();

		// The second start gets no call to connecter, so reaching the member page proves the login
		// came from the file alone.
		TorviRixPanneau second = demarrer();
		assertEquals("membre", second.getPageCourante());
		assertEquals("Identifiant : demo | Crédits : 20", footer(second));
	}

	@Test
	void ligneAutologinDAutreLongueurEstSupprimee() throws Exception {
		// "trop-courte" has 11 characters instead of 40, so the program must delete the file and
		// stay on the login page.
		Files.writeString(autologin(), "trop-courte");
		TorviRixPanneau panneau = demarrer();

		assertEquals("connexion", panneau.getPageCourante());
		assertFalse(Files.exists(autologin()));
	}

	@Test
	void cleAutologinRefuseeAfficheLeDialogue() throws Exception {
		// Forty digits have the right length but differ from the stored key, so apiLogin throws
		// "Clé de connexion invalide.".
		Files.writeString(autologin(), "0123456789012345678901234567890123456789");
		// lancer is used because the launch result is only read after the error dialog has been
		// closed.
		Future<TorviRixPanneau> lancement = lancer();

		assertEquals("Fichier autologin invalide | Clé de connexion invalide.", fermerDialogue());
		assertEquals("connexion", lancement.get(30, TimeUnit.SECONDS).getPageCourante());
	}

	@Test
	void deconnexionSupprimeLAutologinEtRevientALaConnexion() throws Exception {
		TorviRixPanneau panneau = demarrer();
		connecter(panneau, "demo", "demo1234", true);
		// The login above ticked automatic login, so the key file exists before this click.
		cliquer(trouver(panneau.getContentPane(), BoutonLogout.class, b -> true));

		assertFalse(Files.exists(autologin()));
		assertEquals("connexion", panneau.getPageCourante());
		assertEquals("Connexion", tous(panneau.getContentPane(), BoutonMenu.class, b -> true).get(0).getText());
		// After logout the footer holds no text pane.
		assertTrue(tous(panneau.getFooter(), JTextPane.class, t -> true).isEmpty());
		// La session est fermee au service : ses appels n'ont plus de credits
		assertEquals(0, panneau.getApi().getCredits());
	}
}
