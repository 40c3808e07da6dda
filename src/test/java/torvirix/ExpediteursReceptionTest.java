/*
 * Covers the sender screen and the received-messages screen. New senders are added as unconfirmed
 * and stay out of the sending page's sender list. Received replies show the contact's name in
 * place of the number and can be deleted after confirmation. Data comes from the service Ecran
 * starts for each test, and one test stops it to check that the inbox then shows empty.
 */
package torvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import torvirix.vues.PageEnvoyer;
import torvirix.vues.PageExpediteurs;
import torvirix.vues.PageReception;
import torvirix.vues.PopUp;
import torvirix.vues.TorviRixPanneau;

/**
 * Expediteurs (ajout, modification, suppression) et messages recus
 */
class ExpediteursReceptionTest extends Ecran {

	/**
	 * Text fields of the popup in layout order: index 0 is the name and index 1 the number.
	 */
	private static List<JTextField> champs(PopUp popUp) {
		return tous(popUp.getPanelContenu(), JTextField.class, f -> true);
	}

	@Test
	void expediteurAjouteNonConfirmeHorsDeLaListeDEnvoi() throws Exception {
		TorviRixPanneau panneau = connecte();
		page(panneau, "Expediteurs", PageExpediteurs.class);
		cliquer(bouton(panneau.getDroiteContenu(), "ajoutExpediteur"));
		PopUp popUp = fenetre(PopUp.class, "Ajout d'un expéditeur");
		surEdt(() -> {
			champs(popUp).get(0).setText("Association");
			champs(popUp).get(1).setText("0655443322");
		});
		cliquer(bouton(popUp, "validerExpediteurAdd"));

		JTable table = tableau(panneau);
		// The sender supplied by the service is confirmed ("Oui"); the new one lands on row 1 as
		// "Non".
		assertEquals(List.of("Boutique", "Oui"), List.of(table.getValueAt(0, 0), table.getValueAt(0, 1)));
		assertEquals(List.of("Association", "Non"), List.of(table.getValueAt(1, 0), table.getValueAt(1, 1)));
		assertTrue(textes(panneau).contains("Vous avez 2 expéditeurs."));

		PageEnvoyer envoyer = page(panneau, "Nouveau sms", PageEnvoyer.class);
		// Still two items, the two initial senders, so the unconfirmed sender is not offered.
		assertEquals(2, envoyer.getChoixExpediteur().getItemCount());
	}

	@Test
	void modificationDesInformationsDUnExpediteurNonConfirme() throws Exception {
		TorviRixPanneau panneau = connecte();
		panneau.getApi().apiAddExpediteur("0655443322", "Association");
		page(panneau, "Expediteurs", PageExpediteurs.class);

		// Row 1 is the sender added through the API; column 3 is its edit button.
		cliquerCellule(tableau(panneau), 1, 3);
		PopUp popUp = fenetre(PopUp.class, "Modification d'un expéditeur");
		assertEquals("Association", champs(popUp).get(0).getText());
		surEdt(() -> champs(popUp).get(0).setText("Club de foot"));
		cliquer(bouton(popUp, "validerExpediteurEdit"));

		assertEquals("Club de foot", tableau(panneau).getValueAt(1, 0));
	}

	@Test
	void suppressionDUnExpediteurApresConfirmation() throws Exception {
		TorviRixPanneau panneau = connecte();
		page(panneau, "Expediteurs", PageExpediteurs.class);

		// Column 4 deletes; removing the only initial sender leaves the table empty.
		cliquerCellule(tableau(panneau), 0, 4);
		assertEquals("Supprimer un expéditeur | Souhaitez-vous vraiment supprimer cet expéditeur ?",
				fermerDialogue(JOptionPane.YES_OPTION));

		assertEquals(0, tableau(panneau).getRowCount());
		assertTrue(textes(panneau).contains("Vous n'avez aucun expéditeurs."));
	}

	@Test
	void reponseRecueListeeAvecLeContactPuisSupprimee() throws Exception {
		TorviRixPanneau panneau = connecte();
		// This contact's number matches the reply supplied by the service, so the inbox shows the
		// contact's name.
		panneau.getApi().apiAddContact("0611223344", "Léa", "", "");
		page(panneau, "Réception", PageReception.class);

		JTable table = tableau(panneau);
		assertEquals(List.of("Léa", "28/05/2026"), List.of(table.getValueAt(0, 0), table.getValueAt(0, 1)));
		assertEquals("<html>Bien reçu, merci !</html>", table.getModel().getValueAt(0, 10));
		assertTrue(textes(panneau).contains("Vous avez un message dans votre boîte de réception."));

		// In the inbox, column 2 is the delete button.
		cliquerCellule(table, 0, 2);
		assertEquals("Supprimer une réponse | Souhaitez-vous vraiment supprimer cette réponse ?",
				fermerDialogue(JOptionPane.YES_OPTION));
		assertEquals(0, tableau(panneau).getRowCount());
		assertTrue(textes(panneau).contains("Vous n'avez aucun messages reçu."));
	}

	@Test
	void serviceInjoignableLaReceptionSAfficheVide() throws Exception {
		TorviRixPanneau panneau = connecte();
		// The service is stopped after login, so the page must load with no data rather than fail.
		service.arreter();
		page(panneau, "Réception", PageReception.class);

		assertEquals(0, tableau(panneau).getRowCount());
		assertTrue(textes(panneau).contains("Vous n'avez aucun messages reçu."));
	}
}
