/*
 * Exercises the contact and group screens end to end through the real window and the service that
 * Ecran starts fresh for each test. Each test logs in with connecte, then adds data either through
 * the popups or straight through the API. It then reads the table cells and the summary texts
 * back. Clicks run on the event thread without waiting, so popups and confirmation dialogs are
 * awaited by title through fenetre and fermerDialogue.
 */
package torvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import torvirix.vues.PageContacts;
import torvirix.vues.PageGroupes;
import torvirix.vues.PopUp;
import torvirix.vues.TorviRixPanneau;

/**
 * Contacts et groupes : liste, ajout, modification, suppression
 */
class ContactsGroupesTest extends Ecran {

	/**
	 * The contacts page must already be displayed, because trouver throws an AssertionError when
	 * no PageContacts is in the content area. The popup fields are set on the event thread before
	 * Envoyer is clicked.
	 */
	private static void ajouterContact(TorviRixPanneau panneau, String numero, String informations, String groupe, String naissance) {
		PageContacts page = trouver(panneau.getDroiteContenu(), PageContacts.class, p -> true);
		cliquer(bouton(panneau.getDroiteContenu(), "ajoutContact"));
		PopUp popUp = fenetre(PopUp.class, "Ajout d'un contact");
		surEdt(() -> {
			page.setPopUpNumero(numero);
			page.setPopUpInformation(informations);
			page.setPopUpGroupe(groupe);
			page.setPopUpDateNaissance(naissance);
		});
		cliquer(bouton(popUp, "Envoyer"));
	}

	/**
	 * Opens the groups page itself, so the groups page is still displayed when this returns.
	 */
	private static void ajouterGroupe(TorviRixPanneau panneau, String titre) {
		PageGroupes page = page(panneau, "Mes groupes", PageGroupes.class);
		cliquer(bouton(panneau.getDroiteContenu(), "ajoutGroupe"));
		PopUp popUp = fenetre(PopUp.class, "Ajout d'un groupe");
		surEdt(() -> page.setPopUpTitre(titre));
		cliquer(bouton(popUp, "Envoyer"));
	}

	@Test
	void deuxContactsAjoutesDansUnGroupeSontListesEtComptes() throws Exception {
		TorviRixPanneau panneau = connecte();
		ajouterGroupe(panneau, "Famille");
		// Reopens the contacts page, because ajouterGroupe left the groups page displayed and
		// ajouterContact looks for PageContacts.
		page(panneau, "Mes contacts", PageContacts.class);
		ajouterContact(panneau, "0611111111", "Alice", "Famille", "05/03/1990");
		// An empty birth date is accepted, as the contact count of 2 below shows.
		ajouterContact(panneau, "0622222222", "Bruno", "Famille", "");

		JTable table = tableau(panneau);
		assertEquals(2, table.getRowCount());
		// Row 0 holds the first contact added; its columns are number, information and group.
		assertEquals(List.of("0611111111", "Alice", "Famille"), List.of(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(0, 2)));
		assertTrue(textes(panneau).contains("Vous avez 2 contacts."));

		page(panneau, "Mes groupes", PageGroupes.class);
		// Column 1 of the groups table counts the group's contacts, here the two just added.
		assertEquals(2, tableau(panneau).getValueAt(0, 1));
		assertTrue(textes(panneau).contains("Vous avez un groupe."));
	}

	@Test
	void modificationDUnContactPartDuFormulaireRempli() throws Exception {
		TorviRixPanneau panneau = connecte();
		ajouterGroupe(panneau, "Amis");
		ajouterGroupe(panneau, "Travail");
		// Added through the API rather than the popup, so the contacts page shows it when it opens
		// next.
		panneau.getApi().apiAddContact("0611111111", "Alice", "05/03/1990", "Travail");
		PageContacts page = page(panneau, "Mes contacts", PageContacts.class);

		// Column 4 is the edit button; the popup must open prefilled with the stored values.
		cliquerCellule(tableau(panneau), 0, 4);
		fenetre(PopUp.class, "Modification d'un contact");
		assertEquals(List.of("0611111111", "Alice", "Travail", "05/03/1990"),
				List.of(page.getPopUpNumero(), page.getPopUpInformation(), page.getPopUpGroupe(), page.getPopUpDateNaissance()));

		surEdt(() -> page.setPopUpInformation("Alice Martin"));
		// The validate button is found by its action command inside the popup's content panel.
		cliquer(bouton(page.getPopUp().getPanelContenu(), "validerContactEdit"));
		JTable table = tableau(panneau);
		assertEquals(List.of("Alice Martin", "Travail"), List.of(table.getValueAt(0, 1), table.getValueAt(0, 2)));
		// Editing updates the row in place and adds no row.
		assertEquals(1, table.getRowCount());
	}

	@Test
	void suppressionDUnContactApresConfirmation() throws Exception {
		TorviRixPanneau panneau = connecte();
		panneau.getApi().apiAddContact("0611111111", "Alice", "", "");
		panneau.getApi().apiAddContact("0622222222", "Bruno", "", "");
		page(panneau, "Mes contacts", PageContacts.class);

		// Column 5 is the delete button; answering YES removes row 0, so the second contact moves
		// up.
		cliquerCellule(tableau(panneau), 0, 5);
		assertEquals("Supprimer un contact | Souhaitez-vous vraiment supprimer ce contact ?", fermerDialogue(JOptionPane.YES_OPTION));

		assertEquals("Bruno", tableau(panneau).getValueAt(0, 1));
		assertTrue(textes(panneau).contains("Vous avez un contact."));
	}

	@Test
	void groupeAjouteRenommeEtSupprime() throws Exception {
		TorviRixPanneau panneau = connecte();
		ajouterGroupe(panneau, "Club");
		ajouterGroupe(panneau, "Voisins");
		assertTrue(textes(panneau).contains("Vous avez 2 groupes."));

		PageGroupes page = trouver(panneau.getDroiteContenu(), PageGroupes.class, p -> true);
		// In the groups table, column 3 edits and column 4 deletes.
		cliquerCellule(tableau(panneau), 0, 3);
		PopUp popUp = fenetre(PopUp.class, "Modification d'un groupe");
		assertEquals("Club", page.getPopUpTitre());
		surEdt(() -> page.setPopUpTitre("Club de foot"));
		cliquer(bouton(popUp, "Envoyer"));
		assertEquals("Club de foot", tableau(panneau).getValueAt(0, 0));

		cliquerCellule(tableau(panneau), 0, 4);
		assertEquals("Supprimer un groupe | Souhaitez-vous vraiment supprimer ce groupe ?", fermerDialogue(JOptionPane.YES_OPTION));
		assertEquals("Voisins", tableau(panneau).getValueAt(0, 0));
		assertTrue(textes(panneau).contains("Vous avez un groupe."));
	}

	@Test
	void contactSansNumeroEstRefuse() throws Exception {
		TorviRixPanneau panneau = connecte();
		PageContacts page = page(panneau, "Mes contacts", PageContacts.class);
		cliquer(bouton(panneau.getDroiteContenu(), "ajoutContact"));
		fenetre(PopUp.class, "Ajout d'un contact");
		surEdt(() -> page.setPopUpInformation("Sans numéro"));
		// With no number, an error dialog opens; once it is closed, the popup stays open and
		// nothing is added.
		cliquer(bouton(page.getPopUp().getPanelContenu(), "validerContactAdd"));

		assertEquals("Impossible d'ajouter le contact. | Le numéro est obligatoire.", fermerDialogue());
		assertTrue(page.getPopUp().isShowing());
		assertEquals(0, tableau(panneau).getRowCount());
		assertTrue(textes(panneau).contains("Vous n'avez aucun contacts."));
	}
}
