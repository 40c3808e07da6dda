package torvirix.vues;

import com.torvirix.api.ApiGetSendersListType;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

import torvirix.controlers.ControleurExpediteurs;
import torvirix.models.ButtonRendererDelete;
import torvirix.models.ButtonRendererEdit;
import torvirix.models.DeleteButtonEditor;
import torvirix.models.EditButtonEditor;
import torvirix.models.JTableModelExpediteurs;
import torvirix.utils.BoutonAction;
import torvirix.utils.BoutonAdd;
import torvirix.utils.Constantes;
import torvirix.utils.TorviRixTable;

/**
 * This page lists the user's senders in a table and opens a popup to add or edit one.
 */
public class PageExpediteurs extends VueTorviRix {

	private static final long serialVersionUID = 956070234247161727L;

	/**
	 * TorviRixPanneau
	 */
	private TorviRixPanneau panneau;

	/**
	 * Modele liste des expedeurs
	 */
	private JTableModelExpediteurs modelExpediteurs;

	/**
	 * Liste des expediteurs
	 */
	private JTable tableExpediteurs;

	/**
	 * Check sur le popup si nous sommes dans un ajout ou edit
	 */
	private boolean addExpediteur = true;

	/**
	 * Id de l'expediteur a modifier
	 */
	private int editExpediteurId;

	/**
	 * Informations de l'expediteur a modifier
	 */
	private List<ApiGetSendersListType> infosExpediteurEdit;

	/**
	 * Bouton declanchant le PopUp addExpediteurs
	 */
	private BoutonAdd boutonAjout;

	/**
	 * PopUp ajout et modification d'un expediteur
	 */
	private PopUp popUpExpediteur;

	/**
	 * Bouton de validation de l'ajout et de la modification d'un expediteur
	 */
	private BoutonAction boutonValider;

	/**
	 * Label informations du PopUp
	 */
	private JLabel labelInformations;

	/**
	 * Champ de saisie informations du PopUp
	 */
	private JTextField textInformations;

	/**
	 * Label numero du PopUp
	 */
	private JLabel labelNumero;

	/**
	 * Champ de saisie numero du PopUp
	 */
	private JTextField textNumero;

	/**
	 * Label du nombre d'expediteur
	 */
	private JLabel labelNbExpediteurs;

	/**
	 * Texte nbExpediteur
	 */
	private String texteNbExpediteurs;

	/**
	 * init() builds boutonAjout, so it must run before addActionListenerBoutons.
	 */
	public PageExpediteurs(TorviRixPanneau panneau) {
		System.out.println("PageExpediteurs - Liste des expéditeurs");
		this.panneau = panneau;
		this.panneau.setTitle("Expéditeurs - " + Constantes.WINDOWS_NAME);
		init();
		ControleurExpediteurs alExpediteurs = new ControleurExpediteurs(this,
				this.panneau);
		this.addActionListenerBoutons(alExpediteurs);
	}

	/**
	 * Chargement de la page
	 */
	private void init() {
		try {
			// Nombre d'expediteur
			int nbExpediteurs = this.panneau.getApi().getExpediteursCount(0);
			// There are three wordings: none, one, and a plural that includes the count.
			if (nbExpediteurs == 0)
				texteNbExpediteurs = "Vous n'avez aucun expéditeurs.";
			else if (nbExpediteurs == 1)
				texteNbExpediteurs = "Vous avez un expéditeur.";
			else
				texteNbExpediteurs = "Vous avez " + nbExpediteurs + " expéditeurs.";
			labelNbExpediteurs = new JLabel(texteNbExpediteurs);
			labelNbExpediteurs.setFont(new Font("Arial", Font.PLAIN, 11));
			this.panneau.getDroiteContenu().add(labelNbExpediteurs);
			labelNbExpediteurs.setBounds(20, 24, 250, 20);

			modelExpediteurs = new JTableModelExpediteurs(this.panneau);
			tableExpediteurs = new TorviRixTable(modelExpediteurs);

			tableExpediteurs.setRowHeight(20);

			// Bouton "Supprimer"
			ButtonRendererDelete rendererSupprimer = new ButtonRendererDelete();
			rendererSupprimer.setHorizontalAlignment(SwingConstants.CENTER);

			// Columns are looked up by header name, so the model must name them "Supprimer" and
			// "Modifier". A missing name throws IllegalArgumentException, and the catch below then
			// leaves the rest of the page unbuilt.
			tableExpediteurs.getColumn("Supprimer").setCellRenderer(
					rendererSupprimer);
			tableExpediteurs.getColumn("Supprimer").setCellEditor(
					new DeleteButtonEditor(new JCheckBox(), this.panneau));
			tableExpediteurs.getColumn("Supprimer").setMaxWidth(20);

			// Bouton "Modifier"
			ButtonRendererEdit buttonRendererEdit = new ButtonRendererEdit();
			buttonRendererEdit.setHorizontalAlignment(SwingConstants.CENTER);

			tableExpediteurs.getColumn("Modifier").setCellRenderer(
					buttonRendererEdit);
			tableExpediteurs.getColumn("Modifier").setCellEditor(
					new EditButtonEditor(new JCheckBox(), this.panneau, this));
			tableExpediteurs.getColumn("Modifier").setMaxWidth(20);

			// Ajout des éléments dans le panneau
			tableExpediteurs.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
			panneau.getDroiteContenu().add(tableExpediteurs);
			tableExpediteurs.setBounds(20, 65, 320, 300);

			JScrollPane scrollPane = new JScrollPane(tableExpediteurs,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			panneau.getDroiteContenu().add(scrollPane);
			// With no border and the content color on the viewport, the empty area below the rows
			// blends into the page.
			scrollPane.setBorder(null);
			scrollPane.getViewport().setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
			scrollPane.setBounds(20, 65, 320, 300);

			// enleve la possibilite de deplacer les entetes des colonnes
			// d'emplacement
			JTableHeader enteteTable = tableExpediteurs.getTableHeader();
			enteteTable.setReorderingAllowed(false);
			// The header is placed by hand at y 45, 20 px high, directly above the scroll pane at
			// y 65.
			panneau.getDroiteContenu().add(enteteTable);
			enteteTable.setBounds(20, 45, 320, 20);

			// Bouton d'ajout d'un expediteur
			boutonAjout = new BoutonAdd("Ajouter un expéditeur");
			panneau.getDroiteContenu().add(boutonAjout);
			boutonAjout.setActionCommand("ajoutExpediteur");
			boutonAjout.setBounds(180, 24, 170, 20);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ajout d'un actionListener sur les bouttons
	 * 
	 * @param al
	 */
	public void addActionListenerBoutons(ActionListener al) {
		// Absent quand init a echoue avant de le construire
		if (boutonAjout != null) boutonAjout.addActionListener(al);
	}

	/**
	 * Ajout d'un actionListener sur le popUp
	 * 
	 * @param al
	 */
	public void addActionListenerPopUp(ActionListener al) {
		boutonValider.addActionListener(al);
	}

	/**
	 * Creation du PopUp d'ajout ou de modification d'un expediteur
	 */
	private void popUpExpediteurs() {
		// A new popup and new fields are built on every opening, so the getters always read the
		// most recent popup.
		popUpExpediteur = new PopUp();
		popUpExpediteur.setSize(300, 120);
		popUpExpediteur.setLocationRelativeTo(null);

		// addExpediteur also decides the numero field, the action command and the button position
		// below, so it must be set before this method runs.
		if (addExpediteur)
			popUpExpediteur.setTitle("Ajout d'un expéditeur");
		else
			popUpExpediteur.setTitle("Modification d'un expéditeur");

		// label Informations
		labelInformations = new JLabel("Informations :");
		popUpExpediteur.getPanelContenu().add(labelInformations);
		labelInformations.setBounds(25, 19, 80, 20);

		textInformations = new JTextField();
		popUpExpediteur.getPanelContenu().add(textInformations);
		textInformations.setBounds(110, 20, 140, 20);

		// Numero
		if (addExpediteur) {
			labelNumero = new JLabel("Numéro :");
			popUpExpediteur.getPanelContenu().add(labelNumero);
			labelNumero.setBounds(30, 50, 60, 20);

			textNumero = new JTextField();
			popUpExpediteur.getPanelContenu().add(textNumero);
			textNumero.setBounds(110, 50, 140, 20);
		}

		// Bouton de validation
		boutonValider = new BoutonAction("Envoyer");
		if (addExpediteur)
			boutonValider.setActionCommand("validerExpediteurAdd");
		else
			boutonValider.setActionCommand("validerExpediteurEdit");
		popUpExpediteur.getPanelContenu().add(boutonValider);

		if (addExpediteur) {
			boutonValider.setBounds(90, 80, 84, 29);
		} else {
			boutonValider.setBounds(90, 50, 84, 29);
		}

		// A fresh controller is attached because boutonValider is recreated on each opening.
		ControleurExpediteurs controleur = new ControleurExpediteurs(this,
				panneau);
		addActionListenerPopUp(controleur);
		popUpExpediteur.setVisible(true);
	}

	/**
	 * Ouverture du PopUp pour un ajout d'expediteur
	 */
	public void openPopUpAdd() {
		addExpediteur = true;
		this.popUpExpediteurs();
		// The add popup grows from 120 to 160 to fit the numero row. This happens after the popup
		// has been shown.
		this.popUpExpediteur.setSize(300, 160);
	}

	/**
	 * Ouverture du PopUp pour un edit d'expediteur
	 * 
	 * @param idExpediteur
	 */
	public void openPopUpEdit(int idExpediteur) {
		addExpediteur = false;
		this.popUpExpediteurs();
		editExpediteurId = idExpediteur;
		this.infosExpediteurEdit = this.panneau.getApi().getExpediteursList(
				idExpediteur);
		// This expects the API to return at least one sender for this id. An empty list throws
		// IndexOutOfBoundsException.
		this.setPopUpInformations(this.infosExpediteurEdit.get(0)
				.getInformations());
	}

	/**
	 * Ajout le texte informations dans le PopUp
	 * 
	 * @param infos
	 */
	private void setPopUpInformations(String infos) {
		this.textInformations.setText(infos);
	}

	/**
	 * Recupere le texte informations dans le PopUp
	 * 
	 * @return String
	 */
	public String getPopUpInformations() {
		return this.textInformations.getText();
	}

	/**
	 * Recupere le texte numero dans le PopUp
	 * 
	 * @return String
	 */
	public String getPopUpNumero() {
		return this.textNumero.getText();
	}

	/**
	 * Return l'id de l'expediteur a modifier
	 * 
	 * @return int
	 */
	public int getEditExpediteurId() {
		return this.editExpediteurId;
	}

	/**
	 * Recupere le PopUp Expediteur
	 * 
	 * @return PopUp
	 */
	public PopUp getPopUp() {
		return this.popUpExpediteur;
	}
}
