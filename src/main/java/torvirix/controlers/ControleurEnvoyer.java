package torvirix.controlers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import torvirix.utils.KeyValue;
import torvirix.utils.TorviRixMessages;
import torvirix.vues.PageEnvoyer;
import torvirix.vues.TorviRixPanneau;

/**
 * Controleur de la page envoyer : choix du contact, mode d'envoi immediat ou differe, envoi.
 */
public class ControleurEnvoyer implements ActionListener {

	// Decalage de la ligne "Mode" et du bouton quand le calendrier prend leur place
	private static final int DECALAGE = 30;

	private PageEnvoyer page;
	private TorviRixPanneau panneau;

	public ControleurEnvoyer(PageEnvoyer page, TorviRixPanneau panneau) {
		this.page = page;
		this.panneau = panneau;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("contacts")) {
			// La cle du contact est son numero ; le premier element ("0") ne change rien
			String numero = ((KeyValue) page.getChoixContact().getSelectedItem()).getKey();
			if (!numero.equals("0")) {
				page.getTextDestinataire().setText(numero);
			}
		}
		else if (e.getActionCommand().equals("modeEnvoie")) {
			boolean differe = ((KeyValue) page.getChoixEmission().getSelectedItem()).getKey().equals("2");
			boolean affiche = page.getCalendrier() != null && page.getCalendrier().getParent() != null;
			if (differe && !affiche) {
				afficherCalendrier();
			}
			else if (!differe && affiche) {
				masquerCalendrier();
			}
		}
		else if (e.getActionCommand().equals("envoyer")) {
			if (panneau.getApi().apiSendSms(page.getDestinataire(), page.getEmetteur(), page.getMessage(),
					page.getChoixDateFormat(), page.getSmsType())) {
				TorviRixMessages.messageValidation("Votre sms a bien été envoyé.", "Sms envoyé");
				// Mise a jour des credits du footer
				panneau.setFooter();
			}
		}
	}

	/**
	 * Calendrier, heures et minutes sur la ligne "Mode", descendue avec le bouton envoyer
	 */
	private void afficherCalendrier() {
		JPanel contenu = panneau.getDroiteContenu();
		int top = page.getChoixModeTopNormal();

		page.creationCalendrier();
		page.setChoixDateHeure(liste(24));
		contenu.add(page.getChoixDateHeure());
		page.getChoixDateHeure().setBounds(240, top, 45, 22);
		page.setChoixDateMinute(liste(60));
		contenu.add(page.getChoixDateMinute());
		page.getChoixDateMinute().setBounds(290, top, 45, 22);

		deplacer(DECALAGE);
	}

	private void masquerCalendrier() {
		JPanel contenu = panneau.getDroiteContenu();

		contenu.remove(page.getCalendrier());
		contenu.remove(page.getChoixDateHeure());
		contenu.remove(page.getChoixDateMinute());
		page.getLabelDate().setBounds(97, 800, 60, 20);

		deplacer(0);
	}

	/**
	 * Place la ligne "Mode" et le bouton envoyer a leur position d'origine plus le decalage
	 */
	private void deplacer(int decalage) {
		int top = page.getChoixModeTopNormal() + decalage;
		page.getChoixMode().setBounds(145, top, 150, 22);
		page.getLabelMode().setBounds(103, top, 60, 20);
		page.getBouttonEnvoyer().setBounds(100, 310 + decalage, 84, 29);

		panneau.getDroiteContenu().revalidate();
		panneau.getDroiteContenu().repaint();
	}

	/**
	 * Liste des nombres de 0 a taille - 1, sur deux chiffres, dans l'ordre
	 */
	private JComboBox liste(int taille) {
		NumberFormat formatter = new DecimalFormat("00");
		JComboBox liste = new JComboBox();
		for (int i = 0; i < taille; i++) {
			liste.addItem(formatter.format(i));
		}
		return liste;
	}
}
