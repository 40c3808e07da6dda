package torvirix.vues;

import com.torvirix.api.ApiGetGroupsListType;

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

import torvirix.controlers.ControleurGroupes;
import torvirix.models.ButtonRendererDelete;
import torvirix.models.ButtonRendererEdit;
import torvirix.models.DeleteButtonEditor;
import torvirix.models.EditButtonEditor;
import torvirix.models.JTableModelGroupes;
import torvirix.utils.BoutonAction;
import torvirix.utils.BoutonAdd;
import torvirix.utils.Constantes;
import torvirix.utils.TorviRixTable;

/**
 *  Cette classe gère la page 'Mes groupes'.
 *  <ul>
 *  <li>Elle permet l'ajout d'un groupe via une PopUp</li>
 *  <li>Elle permet de supprimer un groupe directement via le tableau</li>
 *  <li>Elle permet de modifier le nom d'un groupe via une PopUp</li>
 *  </ul> 
 *
 */
public class PageGroupes extends VueTorviRix{

	private static final long serialVersionUID = -418080910224141478L;
	
	private TorviRixPanneau panneau;
	private JTableModelGroupes modelGroupes;
	private JTable tableGroupes;
	private BoutonAdd boutonAjout;
	private PopUp popUpGroupe;
	private boolean addGroupe;
	private int editGroupeId;
	
	private JLabel labelTitre;
	private JTextField champTitre;
	
	
	private BoutonAction boutonValider;
	
	private List<ApiGetGroupsListType> infosGroupeEdit;
	
	private JLabel labelNbGroupes;
	private String texteNbGroupes;
	
	/**
	 * 
	 * Constructeur
	 * @param panneau : Classe contenant l'ensemble des panels
	 * 
	 */
	public PageGroupes(TorviRixPanneau panneau) {
		System.out.println("PageGroupes - Listing des groupes");
		this.panneau = panneau;
		this.panneau.setTitle("Mes Groupes - "+Constantes.WINDOWS_NAME);
		init();
		
		// Must come after init(), which creates boutonAjout. The page listens to its own add
		// button through this controller.
		ControleurGroupes alGroupes = new ControleurGroupes(this, this.panneau);
		addActionListenerBoutons(alGroupes);
	}
	
	/**
	 * Méthode privée éxecutée à la construction de l'objet.</br>
	 * Elle initialise les composants.
	 */
	private void init() {
		try {
			// The count only picks the label wording. 0 and 1 get their own sentences, and any
			// other count is printed, e.g. 3 gives "Vous avez 3 groupes.".
			int nbGroupes = panneau.getApi().getGroupesCount(0);
			if (nbGroupes==0) {
				texteNbGroupes = "Vous n'avez aucun groupes.";
			}
			else if (nbGroupes==1) {
				texteNbGroupes = "Vous avez un groupe.";
			}
			else {
				texteNbGroupes = "Vous avez "+nbGroupes+" groupes.";
			}
			
			labelNbGroupes = new JLabel(texteNbGroupes);
			labelNbGroupes.setFont(new Font("Arial", Font.PLAIN, 11));
			panneau.getDroiteContenu().add(labelNbGroupes);
			labelNbGroupes.setBounds(20, 24, 250, 20);

			
			modelGroupes = new JTableModelGroupes(panneau);
			tableGroupes = new TorviRixTable(modelGroupes);
			tableGroupes.setRowHeight(20);
			
			ButtonRendererDelete rendererDelete = new ButtonRendererDelete();
			rendererDelete.setHorizontalAlignment(SwingConstants.CENTER);
			// "Supprimer" and "Modifier" must match the model's column names. Otherwise
			// JTable.getColumn throws IllegalArgumentException, and the catch below leaves the
			// page without its add button.
			tableGroupes.getColumn("Supprimer").setCellRenderer(rendererDelete);
			tableGroupes.getColumn("Supprimer").setCellEditor(new DeleteButtonEditor(new JCheckBox(), panneau));
			// Max width 20 matches the 20-pixel row height set above.
			tableGroupes.getColumn("Supprimer").setMaxWidth(20);
			
			
			ButtonRendererEdit buttonRendererEdit = new ButtonRendererEdit();
			buttonRendererEdit.setHorizontalAlignment(SwingConstants.CENTER);
			tableGroupes.getColumn("Modifier").setCellRenderer(buttonRendererEdit);
			tableGroupes.getColumn("Modifier").setCellEditor(new EditButtonEditor(new JCheckBox(), panneau, this));
			tableGroupes.getColumn("Modifier").setMaxWidth(20);
			
			tableGroupes.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
			panneau.getDroiteContenu().add(tableGroupes);
			tableGroupes.setBounds(20, 65, 320, 300);
	
			JScrollPane scrollPane = new JScrollPane(tableGroupes, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			panneau.getDroiteContenu().add(scrollPane);
			scrollPane.setBorder(null);
			scrollPane.getViewport().setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
			scrollPane.setBounds(20, 65, 320, 300);
			
			JTableHeader header = tableGroupes.getTableHeader();
			// Columns cannot be dragged, so the button columns stay where the header was laid out.
			header.setReorderingAllowed(false);
			panneau.getDroiteContenu().add(header);
			// The header is placed by hand at y 45 with height 20, so it ends at 65, where the
			// table and its scroll pane start.
			header.setBounds(20, 45, 320, 20);
	        
			// BOUTON AJOUT
			boutonAjout = new BoutonAdd("Ajouter un groupe");
			panneau.getDroiteContenu().add(boutonAjout);
			// Identifies this button in the ActionEvent the controller receives.
			boutonAjout.setActionCommand("ajoutGroupe");
	        boutonAjout.setBounds(200, 24, 150, 20);
		}
		catch (Exception e) {
			// Any failure is only printed, leaving the page partly built.
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Méthode permettant d'écouter les boutons contenus dans la vue.
	 * @param aL
	 */
	public void addActionListenerBoutons(ActionListener aL) {
		// Absent quand init a echoue avant de le construire
		if (boutonAjout != null) boutonAjout.addActionListener(aL);
	}
	

	/**
	 * Méthode permettant d'écouter les boutons contenus dans la popup.
	 * @param aL
	 */
	public void addActionListenerPopUp(ActionListener aL) {
		boutonValider.addActionListener(aL);
	}
	
	
	/**
	 * Cette méthode permet de générer une fenêtre PopUp. Elle est appelé par la méthode
	 * {@link #openPopUpAdd()} ou la méthode {@link #openPopUpEdit(int groupeId)}.
	 */
	private void popUpGroupes() {
		// Each call builds a new frame, field and button. The fields then refer only to the latest
		// popup.
		popUpGroupe = new PopUp();
		popUpGroupe.setSize(300, 120);
		popUpGroupe.setLocationRelativeTo(null);
		// addGroupe must be set before this method runs, because it chooses both the title and the
		// action command of the Envoyer button.
		if (addGroupe) {
			popUpGroupe.setTitle("Ajout d'un groupe");
		}
		else {
			popUpGroupe.setTitle("Modification d'un groupe");
		}
	
		// Titre
		labelTitre = new JLabel("Titre :");
		popUpGroupe.getPanelContenu().add(labelTitre);
		labelTitre.setBounds(35, 20, 60, 20);
		champTitre = new JTextField();
		popUpGroupe.getPanelContenu().add(champTitre);
		champTitre.setBounds(110,20, 120, 20);
		
		boutonValider = new BoutonAction("Envoyer");
		if (addGroupe) {
			boutonValider.setActionCommand("validerGroupeAdd");
		}
		else {
			boutonValider.setActionCommand("validerGroupeEdit");
		}
		popUpGroupe.getPanelContenu().add(boutonValider);
		boutonValider.setBounds(90, 50, 84, 29);
		// A new controller is attached to each new Envoyer button.
		ControleurGroupes aL = new ControleurGroupes(this, panneau);
		addActionListenerPopUp(aL);
		// A JFrame does not block, so the caller carries on while the popup is showing.
		popUpGroupe.setVisible(true);
	}
	
	/**
	 * Ouvre une PopUp permettant d'éditer le groupe. Récupère les infos du groupe via l'API
	 * et mémorise son identifiant. Rempli le champ de la PopUp avec le nom du groupe.
	 * @param groupeId
	 */
	public void openPopUpEdit(int groupeId) {
		addGroupe = false;
		// The popup must exist before setPopUpTitre, since champTitre is only created in
		// popUpGroupes.
		popUpGroupes();
		editGroupeId = groupeId;
		infosGroupeEdit = panneau.getApi().getGroupesList(groupeId);
		// Only the first entry is used. An empty list makes get(0) throw, and by then the popup is
		// already visible.
		setPopUpTitre(infosGroupeEdit.get(0).getTitre());
	}
	

	/**
	 * Ouvre une PopUp permettant d'ajouter un groupe.
	 */
	public void openPopUpAdd() {
		addGroupe = true;
		popUpGroupes();
	}

	/**
	 * Récupère du champ de formulaire le nom du groupe.
	 * @return Le nom du groupe.
	 */
	public String getPopUpTitre() {
		// champTitre is null until a popup has been opened.
		return champTitre.getText();
	}

	/**
	 * Rempli le champ de formulaire avec la chaine passé en paramètre.
	 * @param titre
	 */
	public void setPopUpTitre(String titre) {
		champTitre.setText(titre);
	}
	
	/**
	 * Permet de grabber la classe permettant de créer ou d'éditer le groupe.
	 * @return La classe de la PopUp.
	 */
	public PopUp getPopUp() {
		// Null before the first popup, and the most recent one after that.
		return popUpGroupe;
	}
	
	/**
	 * Permet de récupèrer l'identifiant du groupe à éditer.
	 * @return L'identifiant du groupe à éditer.
	 */
	public int getEditGroupeId() {
		// Holds the last edited id, or 0 if no edit has been opened. Opening an add popup does not
		// reset it.
		return editGroupeId;
	}

}
