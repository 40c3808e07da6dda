package torvirix.vues;

import com.torvirix.api.ApiGetContactsListType;
import com.torvirix.api.ApiGetGroupsListType;
import com.toedter.calendar.JDateChooser;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

import torvirix.controlers.ControleurContacts;
import torvirix.models.ButtonRendererDelete;
import torvirix.models.ButtonRendererEdit;
import torvirix.models.DeleteButtonEditor;
import torvirix.models.EditButtonEditor;
import torvirix.models.JTableModelContacts;
import torvirix.utils.BoutonAction;
import torvirix.utils.BoutonAdd;
import torvirix.utils.Constantes;
import torvirix.utils.KeyValue;
import torvirix.utils.TorviRixTable;

/**
 * Contacts page: a table of contacts with delete and edit icon columns, plus one popup form shared
 * by adding and editing.
 */
public class PageContacts extends VueTorviRix {

	private static final long serialVersionUID = -418080910224141478L;

	private TorviRixPanneau panneau;
	private JTableModelContacts modelContacts;
	private JTable tableContacts;
	
	// Popup Gestion Contacts
	private BoutonAdd boutonAjout;
	private PopUp popUpContact;
	private boolean addContact;
	private int editContactId;
	
	private JLabel labelMobile;
	private JTextField champMobile;
	
	private JLabel labelInformation;
	private JTextField champInformation;
	
	private JLabel labelGroupe;
	private JComboBox selectGroupe;
	
	private JLabel labelNaissance;
	private JDateChooser calendrierNaissance;
	
	private BoutonAction boutonValider;
	
	// Variables de travail
	private List<ApiGetGroupsListType> listeGroupes;
	private List<ApiGetContactsListType> infosContactEdit;
	
	private JLabel labelNbContacts;
	private String texteNbContacts;
	
	
	/**
	 * Constructeur : affichage et gestion de la page Contacts
	 * @param panneau
	 */
	public PageContacts(TorviRixPanneau panneau) {
		System.out.println("PageContacts - Listing des contacts");

		// On enregistre le panneau pour la creation des elements
		this.panneau = panneau;
		
		// Affichage du titre de la fenetre
		this.panneau.setTitle("Mes Contacts - " + Constantes.WINDOWS_NAME);
		
		this.init();
		
		// Listeners sur les elements de la page
		ControleurContacts aL = new ControleurContacts(this, this.panneau);
		this.addActionListenerBoutons(aL);
	}
	
	
	/**
	 * Affichage de la page Contacts
	 */
	private void init() {
		// Any exception while building is printed and the remaining components are left unbuilt,
		// including the add button, which then gets no listener.
		try {
			// On recupere le nombre de contacts
			int nbContacts = this.panneau.getApi().getContactCount(0, "");
			
			// On affiche le nombre de contacts (ou non)
			if (nbContacts == 0) {
				// Wording depends on the count: 0 gives "aucun", 1 gives the singular, and for
				// example 5 gives "Vous avez 5 contacts.".
				this.texteNbContacts = "Vous n'avez aucun contacts.";
			}
			else if (nbContacts == 1) {
				this.texteNbContacts = "Vous avez un contact."; 
			}
			else {
				this.texteNbContacts = "Vous avez " + nbContacts + " contacts.";
			}
			
			this.labelNbContacts  = new JLabel(this.texteNbContacts);
			this.labelNbContacts.setFont(new Font("Arial", Font.PLAIN, 11));
			this.panneau.getDroiteContenu().add(this.labelNbContacts);
			this.labelNbContacts.setBounds(20, 24, 250, 20);
		
			
			// Le tableau avec la liste des contacts
			this.modelContacts = new JTableModelContacts(this.panneau);
			this.tableContacts = new TorviRixTable(modelContacts);
			
			this.tableContacts.setRowHeight(20);
			
			// Colonne Supprimer
			ButtonRendererDelete buttonRendererDelete = new ButtonRendererDelete();
			buttonRendererDelete.setHorizontalAlignment(SwingConstants.CENTER);
			// getColumn looks the column up by its header identifier and throws
			// IllegalArgumentException if the model has no such column, so these names must match
			// the model's headers.
			this.tableContacts.getColumn("Supprimer").setCellRenderer(buttonRendererDelete);
			// Clicks are handled by the editor. The renderer only paints the icon.
			this.tableContacts.getColumn("Supprimer").setCellEditor(new DeleteButtonEditor(new JCheckBox(), this.panneau));
			// 20 px keeps the icon columns narrow and leaves the rest of the 320 px width to the
			// data columns.
			this.tableContacts.getColumn("Supprimer").setMaxWidth(20);
			
			// Colonne Modifier
			ButtonRendererEdit buttonRendererEdit = new ButtonRendererEdit();
			buttonRendererEdit.setHorizontalAlignment(SwingConstants.CENTER);
			this.tableContacts.getColumn("Modifier").setCellRenderer(buttonRendererEdit);
			this.tableContacts.getColumn("Modifier").setCellEditor(new EditButtonEditor(new JCheckBox(), this.panneau, this));
			this.tableContacts.getColumn("Modifier").setMaxWidth(20);
			
			this.tableContacts.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
			this.panneau.getDroiteContenu().add(this.tableContacts);
			this.tableContacts.setBounds(20, 65, 320, 300);
			
			
			// Le scroll
			JScrollPane scrollPane = new JScrollPane(this.tableContacts, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			this.panneau.getDroiteContenu().add(scrollPane);
			scrollPane.setBorder(null);
			scrollPane.getViewport().setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
			scrollPane.setBounds(20, 65, 320, 300);
			
			// Les entetes de colonnes
			JTableHeader tableHeader = this.tableContacts.getTableHeader();
			// Reordering is off so the two icon columns stay at the edge where they were placed.
			tableHeader.setReorderingAllowed(false);
			this.panneau.getDroiteContenu().add(tableHeader);
			// The header sits 20 px above the scroll pane (45 + 20 = 65) so it lines up with the
			// rows.
			tableHeader.setBounds(20, 45, 320, 20);
			
			
			// Le bouton ajouter un contact
			this.boutonAjout = new BoutonAdd("Ajouter un contact");
			this.panneau.getDroiteContenu().add(this.boutonAjout);
			this.boutonAjout.setActionCommand("ajoutContact");
			this.boutonAjout.setBounds(200, 24, 150, 20);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Listeners sur les boutons de la page
	 * @param aL
	 */
	private void addActionListenerBoutons(ActionListener aL) {
		// Absent quand init a echoue avant de le construire
		if (this.boutonAjout != null) this.boutonAjout.addActionListener(aL);
	}

	/**
	 * Listener pour le bouton de validation dans la popup
	 * @param aL
	 */
	private void addActionListenerPopUp(ActionListener aL) {
		this.boutonValider.addActionListener(aL);
	}

	
	/**
	 * Formulaire pour la modification ou l'ajout d'un contact
	 */
	private void popUpContacts() {
		// Vue de la popup
		this.popUpContact = new PopUp();
		this.popUpContact.setTitle(this.addContact ? "Ajout d'un contact" : "Modification d'un contact");
		this.popUpContact.setSize(300, 200);
		this.popUpContact.setLocationRelativeTo(null); 
		
		
		// Numero de mobile
		this.labelMobile = new JLabel("Numéro :");
		this.popUpContact.getPanelContenu().add(this.labelMobile);
		this.labelMobile.setBounds(35, 20, 60, 20);
		
		this.champMobile = new JTextField();
		this.popUpContact.getPanelContenu().add(this.champMobile);
		this.champMobile.setBounds(110, 20, 120, 20);

		
		// Informations diverses
		this.labelInformation = new JLabel("Informations :");
		this.popUpContact.getPanelContenu().add(this.labelInformation);
		this.labelInformation.setBounds(15, 45, 80, 20);
		
		this.champInformation = new JTextField();
		this.popUpContact.getPanelContenu().add(this.champInformation);
		this.champInformation.setBounds(110, 45, 120, 20);
		

		// Groupe de contacts
		this.labelGroupe = new JLabel("Groupe :");
		this.popUpContact.getPanelContenu().add(this.labelGroupe);
		this.labelGroupe.setBounds(35, 70, 80, 20);
		
		// On recupere la liste des groupes
		this.selectGroupe = new JComboBox<KeyValue>();
		// The placeholder has an empty key, so getPopUpGroupe returns "" when no group is picked.
		this.selectGroupe.addItem(new KeyValue("", "-- Sélectionnez --"));
		this.popUpContact.getPanelContenu().add(this.selectGroupe);
		this.selectGroupe.setBounds(110, 70, 120, 20);

		this.listeGroupes = panneau.getApi().getGroupesList(0); 
		for(ApiGetGroupsListType groupe : this.listeGroupes) {
			// Key and label are both the group title, so a group is selected and returned by its
			// title.
			this.selectGroupe.addItem(new KeyValue(groupe.getTitre(), groupe.getTitre()));
		}
		
		
		// Date de naissance
		this.labelNaissance = new JLabel("Date naissance :");
		this.popUpContact.getPanelContenu().add(this.labelNaissance);
		this.labelNaissance.setBounds(12, 95, 110, 20);
		
		this.calendrierNaissance = new JDateChooser();
		this.calendrierNaissance.setDateFormatString("dd/MM/yyyy");
		this.popUpContact.getPanelContenu().add(this.calendrierNaissance);
		this.calendrierNaissance.setBounds(110, 95, 120, 20);
		
		
		// Boutons d'action
		this.boutonValider = new BoutonAction("Envoyer");
		// addContact must be set before this runs. The command chosen here is how the controller
		// knows whether to add or edit.
		if (this.addContact) {
			this.boutonValider.setActionCommand("validerContactAdd");
		}
		else {
			this.boutonValider.setActionCommand("validerContactEdit");
		}
		this.popUpContact.getPanelContenu().add(this.boutonValider);
		this.boutonValider.setBounds(90, 120, 84, 29);
		
		
		// On initie les listeners
		ControleurContacts aL = new ControleurContacts(this, this.panneau);
		this.addActionListenerPopUp(aL);
		
		// On affiche la popup
		this.popUpContact.setVisible(true);
	}


	/**
	 * Ajout d'un contact
	 */
	public void openPopUpAdd() {
		// Mode ajout
		this.addContact = true;
		
		// On construit la popup
		this.popUpContacts();			
	}


	/**
	 * Edition d'un contact
	 * @param contactId
	 */
	public void openPopUpEdit(int contactId) {
		// Mode edition
		this.addContact = false;
		
		// On construit la popup
		this.popUpContacts();
		
		// The popup is built first so the fields exist before the setters below fill them.
		this.editContactId = contactId;
		
		// On recupere les informations de ce contact
		this.infosContactEdit = panneau.getApi().getContactList(contactId, null);
		
		// Valorisation des differents champs
		this.setPopUpNumero(this.infosContactEdit.get(0).getNumero());
		this.setPopUpInformation(this.infosContactEdit.get(0).getInformations());
		this.setPopUpGroupe(this.infosContactEdit.get(0).getGroupe());
		this.setPopUpDateNaissance(this.infosContactEdit.get(0).getBirthdate());
	}
	

	/**
	 * Autres methodes diverses
	 */
	public String getPopUpNumero() {
		return this.champMobile.getText();
	}

	public void setPopUpNumero(String numero) {
		this.champMobile.setText(numero);
	}

	
	public String getPopUpInformation() {
		return this.champInformation.getText();
	}

	public void setPopUpInformation(String information) {
		this.champInformation.setText(information);
	}

	
	public String getPopUpGroupe() {
		return ((KeyValue)this.selectGroupe.getSelectedItem()).getKey();
	}
	
	public void setPopUpGroupe(String groupe) {
		try {
			// A non-editable combo keeps its current selection when no entry equals the new
			// KeyValue. A null pointer is ignored.
			this.selectGroupe.setSelectedItem(new KeyValue(groupe, groupe));
		}
		catch (NullPointerException e) {
		}
	}
	
	
	public String getPopUpDateNaissance() {
		try {
			// "00" pads to two digits. Calendar.MONTH is zero-based, hence the +1, so 5 March 1990
			// gives "05/03/1990". With no date chosen, setTime throws NullPointerException and ""
			// is returned.
			NumberFormat formatter = new DecimalFormat("00");
			
			Date date = this.calendrierNaissance.getDate();
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			
			return 	formatter.format(cal.get(Calendar.DAY_OF_MONTH)) + "/" + formatter.format((cal.get(Calendar.MONTH)+1)) + "/" + cal.get(Calendar.YEAR);
		}
		catch (NullPointerException e) {
			return "";
		}
	}
	
	public void setPopUpDateNaissance(String date) {
		try {
			Date d = null;
			// With a ParsePosition, parse returns null on bad input instead of throwing. The
			// format is lenient by default, so "32/01/2000" becomes 01/02/2000. A null string
			// throws and is ignored.
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			ParsePosition pos = new ParsePosition(0);
			d = formatter.parse(date, pos);
			this.calendrierNaissance.setDate(d);
		}
		catch (RuntimeException e) {
		}
	}
	

	public PopUp getPopUp() {
		return popUpContact;
	}


	/**
	 * Stays 0 until an edit popup has been opened.
	 */
	public int getEditContactId() {
		return editContactId;
	}
}
