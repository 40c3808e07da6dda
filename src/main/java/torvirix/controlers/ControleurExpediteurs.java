package torvirix.controlers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import torvirix.vues.PageExpediteurs;
import torvirix.vues.TorviRixPanneau;

/**
 * Controleur de la page expediteurs : ouverture de la popup d'ajout, validation de l'ajout et de
 * la modification.
 */
public class ControleurExpediteurs implements ActionListener {

	private PageExpediteurs page;
	private TorviRixPanneau panneau;

	public ControleurExpediteurs(PageExpediteurs page, TorviRixPanneau panneau) {
		this.page = page;
		this.panneau = panneau;
	}

	public void actionPerformed(ActionEvent e) {
		boolean valide = false;

		if (e.getActionCommand().equals("ajoutExpediteur")) {
			page.openPopUpAdd();
		}
		else if (e.getActionCommand().equals("validerExpediteurAdd")) {
			valide = panneau.getApi().apiAddExpediteur(page.getPopUpNumero(), page.getPopUpInformations());
		}
		else if (e.getActionCommand().equals("validerExpediteurEdit")) {
			valide = panneau.getApi().apiEditExpediteur(page.getEditExpediteurId(), page.getPopUpInformations());
		}

		// Fermeture de la popup et rechargement de la page
		if (valide) {
			page.getPopUp().closePopUp();
			panneau.setPageCourante("expediteurs-");
			panneau.setPage("expediteurs");
		}
	}
}
