package torvirix.controlers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import torvirix.vues.PageExpediteurs;
import torvirix.vues.TorviRixPanneau;

/**
 * Controleur de la page expediteurs ; la popup garde les commandes "validerGroupeAdd" et
 * "validerGroupeEdit" que PageExpediteurs lui donne.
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
		else if (e.getActionCommand().equals("validerGroupeAdd")) {
			valide = panneau.getApi().apiAddExpediteur(page.getPopUpNumero(), page.getPopUpInformations());
		}
		else if (e.getActionCommand().equals("validerGroupeEdit")) {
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
