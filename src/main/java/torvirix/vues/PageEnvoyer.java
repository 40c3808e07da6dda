package torvirix.vues;

import com.torvirix.api.ApiGetContactsListType;
import com.torvirix.api.ApiGetSendersListType;
import com.toedter.calendar.JDateChooser;

import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import torvirix.controlers.ControleurEnvoyer;
import torvirix.models.TextAreaSms;
import torvirix.utils.BoutonAction;
import torvirix.utils.Constantes;
import torvirix.utils.KeyValue;

/**
 * Page d'envoi d'un sms
 */
public class PageEnvoyer extends VueTorviRix {
	
	/** serialVersionUID */
	private static final long serialVersionUID = -8326629886507810685L;

	/**
	 * Texte d'accueil
	 */
	private JTextPane texteAccueil;
	
	/**
	 * Label destinataire
	 */
	private JLabel labelDestinataire;
	
	/**
	 * Label message
	 */
	private JLabel labelMessage;
	
	/**
	 * Label contact
	 */
	private JLabel labelContact;
	
	/**
	 * Label emission
	 */
	private JLabel labelEmission;
	
	/**
	 * Label mode
	 */
	private JLabel labelMode;
	
	/**
	 * Label expediteur
	 */
	private JLabel labelExpediteur;
	
	/**
	 * Champ destinataire
	 */
	private JTextField textDestinataire;
	
	/**
	 * Bouton envoyer
	 */
	private BoutonAction bouttonEnvoyer;
	
	/**
	 * Text nombre sms
	 */
	private JTextPane texteNbSms;
	
	/**
	 * Liste choix contact
	 */
	private JComboBox choixContact;
	
	/**
	 * Liste choix expediteur
	 */
	private JComboBox choixExpediteur;
	
	/**
	 * Liste choix emission
	 */
	private JComboBox choixEmission;
	
	/**
	 * Liste choix mode
	 */
	private JComboBox choixMode;
	
	/**
	 * Champ message
	 */
	private TextAreaSms textMessage;
	
	/**
	 * Label date
	 */
	private JLabel labelDate;
	
	/**
	 * Choix dates
	 */
	private JDateChooser calendrierDate;
	
	/**
	 * Liste choix dateHeure
	 */
	private JComboBox choixDateHeure;
	
	/**
	 * Liste choix dateMinute
	 */
	private JComboBox choixDateMinute;
	
	/**
	 * Liste choix dateSeconde
	 */
	private JComboBox choixDateSeconde;
	
	/**
	 * Int top du choix mode
	 */
	private int choixModeTopNormal = 280;
	
	/**
	 * List contact
	 */
	private List<ApiGetContactsListType>listeContacts;
	
	/**
	 * List expediteur
	 */
	private List<ApiGetSendersListType>listeExpediteurs;
	
	/**
	 * TorviRixPanneau
	 */
	private TorviRixPanneau panneau;

	/**
	 * Constructeur
	 * 
	 * @param panneau TorviRixPanneau
	 */
	public PageEnvoyer(TorviRixPanneau panneau) {
		// init() must run before the controller is attached, because addActionListener registers
		// on components that init() creates.
		System.out.println("PageEnvoyer - Ouverture de la page envoyer");
		this.panneau = panneau;
		this.panneau.setTitle("Envoyer un sms - " + Constantes.WINDOWS_NAME);
		init();
		ControleurEnvoyer controleur = new ControleurEnvoyer(this, this.panneau);
		this.addActionListener(controleur);
	}
	
	/**
	 * Initialisation
	 */
	public void init() {
		// Texte d'explications sur l'action de la page envoyer
		texteAccueil = new JTextPane();
		texteAccueil.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
		texteAccueil.setEditable(false);
		texteAccueil.setText("Renseignez les informations du sms à envoyer.");
		panneau.getDroiteContenu().add(texteAccueil);
		texteAccueil.setFocusable(false);
		texteAccueil.setBounds(30, 25, 300, 20);
		
		// Choix du contact
		choixContact = new JComboBox();
		// Index 0 is a placeholder with key "0". Contacts from the API follow it in the order they
		// are returned.
		choixContact.addItem(new KeyValue("0","-- Sélectionnez --"));
		panneau.getDroiteContenu().add(choixContact);
		choixContact.setActionCommand("contacts");
		choixContact.setBounds(145, 60, 150, 22);
		
		listeContacts = this.panneau.getApi().getContactList(0, null);
		
		for (ApiGetContactsListType contact : listeContacts) {
			choixContact.addItem(new KeyValue(contact.getNumero(), contact.getInformations()));
		} 
		
		labelContact = new JLabel("Contact : ");
		panneau.getDroiteContenu().add(labelContact);
		labelContact.setBounds(90, 60, 60, 20);
		
		// Destinataire de l'envoie de sms
		textDestinataire = new JTextField();
		panneau.getDroiteContenu().add(textDestinataire);
		textDestinataire.setBounds(145, 90, 120, 22);
		labelDestinataire = new JLabel("Destinataire : ");
		panneau.getDroiteContenu().add(labelDestinataire);
		labelDestinataire.setBounds(65, 90, 100, 20);
		
		// Message a envoyer par sms
		textMessage = new TextAreaSms(this);
		textMessage.setLineWrap(true);
		JScrollPane scrollPane = new JScrollPane(textMessage, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		panneau.getDroiteContenu().add(scrollPane);
		scrollPane.setBounds(145,120,180,80);
		labelMessage = new JLabel("Message : ");
		panneau.getDroiteContenu().add(labelMessage);
		labelMessage.setBounds(82, 120, 100, 20);
		
		// Calcul du nombre de sms a envoyer
		texteNbSms = new JTextPane();
		texteNbSms.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
		texteNbSms.setEditable(false);
		texteNbSms.setText("");
		panneau.getDroiteContenu().add(texteNbSms);
		texteNbSms.setFocusable(false);
		texteNbSms.setBounds(30,195, 300, 20);
		
		// Choix de l'expediteur
		choixExpediteur = new JComboBox();
		// The default sender has key "0" and is always first, so getEmetteur returns "0" until
		// another sender is chosen.
		choixExpediteur.addItem(new KeyValue("0","Sms Pas Cher"));
		panneau.getDroiteContenu().add(choixExpediteur);
		choixExpediteur.setBounds(145, 220, 150, 22);
		
		listeExpediteurs = this.panneau.getApi().getExpediteursList(0);
		
		for (ApiGetSendersListType expediteur : listeExpediteurs) {
			// Charge que les expediteurs confirmés
			if( expediteur.isConfirm() == true ) {
				choixExpediteur.addItem(new KeyValue(String.valueOf(expediteur.getId()), expediteur.getInformations()));
			}
		}
		
		labelExpediteur = new JLabel("Expéditeur : ");
		panneau.getDroiteContenu().add(labelExpediteur);
		labelExpediteur.setBounds(73, 220, 90, 20);
		
		// Choix de l'emmision : direct ou diferer
		choixEmission = new JComboBox();
		// getChoixDateFormat tests key "1" for immediate sending. Any other key is treated as a
		// deferred send.
		choixEmission.addItem(new KeyValue("1","Envoie immédiat"));
		choixEmission.addItem(new KeyValue("2","Envoie différé"));
		choixEmission.setActionCommand("modeEnvoie");
		panneau.getDroiteContenu().add(choixEmission);
		choixEmission.setBounds(145, 250, 150, 22);
		labelEmission = new JLabel("Envoie : ");
		panneau.getDroiteContenu().add(labelEmission);
		labelEmission.setBounds(97, 250, 60, 20);
		
		// Label date d'envoie
		labelDate = new JLabel("Date : ");
		panneau.getDroiteContenu().add(labelDate);
		// The date label starts at y 800, far below the other fields, and stays there until
		// creationCalendrier moves it onto the mode row.
		labelDate.setBounds(97, 800, 60, 20);
		
		// Choix du mode d'envoie
		choixMode = new JComboBox();
		choixMode.addItem("Normal");
		choixMode.addItem("Flash");
		panneau.getDroiteContenu().add(choixMode);
		// The mode row's top comes from choixModeTopNormal so that creationCalendrier can place
		// the calendar on the same row.
		choixMode.setBounds(145, choixModeTopNormal, 150, 22);
		labelMode = new JLabel("Mode : ");
		panneau.getDroiteContenu().add(labelMode);
		labelMode.setBounds(103, choixModeTopNormal, 60, 20);
		
		// Boutton envoyer
		bouttonEnvoyer = new BoutonAction("Envoyer");
		bouttonEnvoyer.setActionCommand("envoyer");
		panneau.getDroiteContenu().add(bouttonEnvoyer);
		bouttonEnvoyer.setBounds(100, 310, 84, 29);
	}
	
	/**
	 * Ajout d'un ActionListener sur tout les elements
	 * 
	 * @param al ActionListener
	 */
	public void addActionListener(ActionListener al) {
		// Only the send button, the contact list and the emission list get the listener. The
		// sender and mode lists are read on demand.
		bouttonEnvoyer.addActionListener(al);
		choixContact.addActionListener(al);
		choixEmission.addActionListener(al);
	}
	
	/**
	 * Retourne le destinataire de l'envoie de sms
	 * @return String
	 */
	public String getDestinataire() {
		return textDestinataire.getText();
	}
	
	/**
	 * Retourne l'emeteur de l'envoie de sms
	 * @return String
	 */
	public String getEmetteur() {
		// The cast holds because every item added to choixExpediteur is a KeyValue.
		return ((KeyValue)choixExpediteur.getSelectedItem()).getKey();
	}
	
	/**
	 * Nombre de caracteres dans le textArea
	 * 
	 * @return int nb de charactere
	 */
	public int getCountChar() {
		// Characters, not bytes: a letter such as "é" counts as 1 whatever the default charset.
		return getMessage().length();
	}
	
	/**
	 * Infos sur le message affiche en dessous du message (Nb de sms, caracteres restants)
	 * 
	 * @return String
	 */
	public String getInfosChar() {
		// Nombre de caracteres du message
		int lenSms = getCountChar();
		
		// Recupere le nombre de caracteres par sms
		int lenBySms = Constantes.LIMIT_CHARS_SMS;
		// Once the message passes LIMIT_CHARS_SMS, every part is sized with LIMIT_CHARS_MORE_SMS,
		// including the first. For example, if the limits were 160 and 153, a 200-character
		// message gives totalSms 1 and 106 remaining on the 2nd message.
		if(lenSms > lenBySms) lenBySms = Constantes.LIMIT_CHARS_MORE_SMS;
		
		// Nombre de sms utiliser
		// (un sms tout juste plein reste le courant ; vide, -1 / lenBySms donne 0)
		int totalSms = (lenSms - 1) / lenBySms;
		
		// Nombre de caracteres restant par rapport au sms courrant
		lenSms = lenBySms - (lenSms - (totalSms * lenBySms));
		
		// Counts of 0 or 1 stay singular. Only message number 1 takes "er"; every later number
		// takes "ème".
		return lenSms + " caractère" + (lenSms > 1 ? "s" : "") + " restant" + (lenSms > 1 ? "s" : "") + " sur votre " + (totalSms + 1) + ((totalSms+1) > 1 ? "ème" : "er") + " message";
	}
	
	/**
	 * Affichage des infos (nb caracteres, nb sms)
	 */
	public void displayInfosChar() {
		this.texteNbSms.setText(getInfosChar());
	}
	
	/**
	 * Retourne le message de l'envoie du sms
	 * @return String
	 */
	public String getMessage() {
		return textMessage.getText();
	}
	
	/**
	 * Type de mode d'envoie du sms
	 * 
	 * @return int: 0 ou 1
	 */
	public int getSmsType() {
		// The returned value is inverted from the index: "Flash" (index 1) gives 0 and "Normal"
		// gives 1.
		if(choixMode.getSelectedIndex() == 1) return 0;
		
		return 1;
	}
	
	/**
	 * Recupere le panneau
	 * @return TorviRixPanneau
	 */
	public TorviRixPanneau getPanneau() {
		return panneau;
	}
	
	/**
	 * Accesseur choixContact
	 * @return the choixContact
	 */
	public JComboBox getChoixContact() {
		return choixContact;
	}

	/**
	 * Mutateur choixContact
	 * @param choixContact the choixContact to set
	 */
	public void setChoixContact(JComboBox choixContact) {
		this.choixContact = choixContact;
	}
	
	/**
	 * Accesseur textDestinataire
	 * @return the textDestinataire
	 */
	public JTextField getTextDestinataire() {
		return textDestinataire;
	}

	/**
	 * Mutateur textDestinataire
	 * @param textDestinataire the textDestinataire to set
	 */
	public void setTextDestinataire(JTextField textDestinataire) {
		this.textDestinataire = textDestinataire;
	}

	/**
	 * Accesseur texteAccueil
	 * @return the texteAccueil
	 */
	public JTextPane getTexteAccueil() {
		return texteAccueil;
	}

	/**
	 * Mutateur texteAccueil
	 * @param texteAccueil the texteAccueil to set
	 */
	public void setTexteAccueil(JTextPane texteAccueil) {
		this.texteAccueil = texteAccueil;
	}

	/**
	 * Accesseur labelDestinataire
	 * @return the labelDestinataire
	 */
	public JLabel getLabelDestinataire() {
		return labelDestinataire;
	}

	/**
	 * Mutateur labelDestinataire
	 * @param labelDestinataire the labelDestinataire to set
	 */
	public void setLabelDestinataire(JLabel labelDestinataire) {
		this.labelDestinataire = labelDestinataire;
	}

	/**
	 * Accesseur labelMessage
	 * @return the labelMessage
	 */
	public JLabel getLabelMessage() {
		return labelMessage;
	}

	/**
	 * Mutateur labelMessage
	 * @param labelMessage the labelMessage to set
	 */
	public void setLabelMessage(JLabel labelMessage) {
		this.labelMessage = labelMessage;
	}

	/**
	 * Accesseur labelContact
	 * @return the labelContact
	 */
	public JLabel getLabelContact() {
		return labelContact;
	}

	/**
	 * Mutateur labelContact
	 * @param labelContact the labelContact to set
	 */
	public void setLabelContact(JLabel labelContact) {
		this.labelContact = labelContact;
	}


	/**
	 * Accesseur labelEmission
	 * @return the labelEmission
	 */
	public JLabel getLabelEmission() {
		return labelEmission;
	}


	/**
	 * Mutateur labelEmission
	 * @param labelEmission the labelEmission to set
	 */
	public void setLabelEmission(JLabel labelEmission) {
		this.labelEmission = labelEmission;
	}

	/**
	 * Accesseur labelMode
	 * @return the labelMode
	 */
	public JLabel getLabelMode() {
		return labelMode;
	}


	/**
	 * Mutateur labelMode
	 * @param labelMode the labelMode to set
	 */
	public void setLabelMode(JLabel labelMode) {
		this.labelMode = labelMode;
	}


	/**
	 * Accesseur labelExpediteur
	 * @return the labelExpediteur
	 */
	public JLabel getLabelExpediteur() {
		return labelExpediteur;
	}


	/**
	 * Mutateur labelExpediteur
	 * @param labelExpediteur the labelExpediteur to set
	 */
	public void setLabelExpediteur(JLabel labelExpediteur) {
		this.labelExpediteur = labelExpediteur;
	}

	/**
	 * Accesseur bouttonEnvoyer
	 * @return the bouttonEnvoyer
	 */
	public BoutonAction getBouttonEnvoyer() {
		return bouttonEnvoyer;
	}

	/**
	 * Mutateur bouttonEnvoyer
	 * @param bouttonEnvoyer the bouttonEnvoyer to set
	 */
	public void setBouttonEnvoyer(BoutonAction bouttonEnvoyer) {
		this.bouttonEnvoyer = bouttonEnvoyer;
	}


	
	/**
	 * Accesseur choixExpediteur
	 * @return the choixExpediteur
	 */
	public JComboBox getChoixExpediteur() {
		return choixExpediteur;
	}

	/**
	 * Mutateur choixExpediteur
	 * @param choixExpediteur the choixExpediteur to set
	 */
	public void setChoixExpediteur(JComboBox choixExpediteur) {
		this.choixExpediteur = choixExpediteur;
	}

	/**
	 * Accesseur choixEmission
	 * @return the choixEmission
	 */
	public JComboBox getChoixEmission() {
		return choixEmission;
	}


	/**
	 * Mutateur choixEmission
	 * @param choixEmission the choixEmission to set
	 */
	public void setChoixEmission(JComboBox choixEmission) {
		this.choixEmission = choixEmission;
	}


	/**
	 * Accesseur choixMode
	 * @return the choixMode
	 */
	public JComboBox getChoixMode() {
		return choixMode;
	}


	/**
	 * Mutateur choixMode
	 * @param choixMode the choixMode to set
	 */
	public void setChoixMode(JComboBox choixMode) {
		this.choixMode = choixMode;
	}


	/**
	 * Accesseur textMessage
	 * @return the textMessage
	 */
	public JTextArea getTextMessage() {
		return textMessage;
	}

	/**
	 * Accesseur labelDate
	 * @return the labelDate
	 */
	public JLabel getLabelDate() {
		return labelDate;
	}


	/**
	 * Mutateur labelDate
	 * @param labelDate the labelDate to set
	 */
	public void setLabelDate(JLabel labelDate) {
		this.labelDate = labelDate;
	}

	/**
	 * Accesseur calendrierDate
	 * @return the calendrierDate
	 */
	public JDateChooser getCalendrierDate() {
		return calendrierDate;
	}

	/**
	 * Accesseur choixDateHeure
	 * @return the choixDateHeure
	 */
	public JComboBox getChoixDateHeure() {
		return choixDateHeure;
	}

	/**
	 * Mutateur choixDateHeure
	 * @param choixDateHeure the choixDateHeure to set
	 */
	public void setChoixDateHeure(JComboBox choixDateHeure) {
		this.choixDateHeure = choixDateHeure;
	}


	/**
	 * Accesseur choixDateMinute
	 * @return the choixDateMinute
	 */
	public JComboBox getChoixDateMinute() {
		return choixDateMinute;
	}


	/**
	 * Mutateur choixDateMinute
	 * @param choixDateMinute the choixDateMinute to set
	 */
	public void setChoixDateMinute(JComboBox choixDateMinute) {
		this.choixDateMinute = choixDateMinute;
	}


	/**
	 * Accesseur choixDateSeconde
	 * @return the choixDateSeconde
	 */
	public JComboBox getChoixDateSeconde() {
		return choixDateSeconde;
	}


	/**
	 * Mutateur choixDateSeconde
	 * @param choixDateSeconde the choixDateSeconde to set
	 */
	public void setChoixDateSeconde(JComboBox choixDateSeconde) {
		this.choixDateSeconde = choixDateSeconde;
	}

	/**
	 * Accesseur choixModeTopNormal
	 * @return the choixModeTopNormal
	 */
	public int getChoixModeTopNormal() {
		return choixModeTopNormal;
	}

	/**
	 * Mutateur choixModeTopNormal
	 * @param choixModeTopNormal the choixModeTopNormal to set
	 */
	public void setChoixModeTopNormal(int choixModeTopNormal) {
		this.choixModeTopNormal = choixModeTopNormal;
	}

	/**
	 * Accesseur listeContacts
	 * @return the listeContacts
	 */
	public List<ApiGetContactsListType> getListeContacts() {
		return listeContacts;
	}

	/**
	 * Mutateur listeContacts
	 * @param listeContacts the listeContacts to set
	 */
	public void setListeContacts(List<ApiGetContactsListType> listeContacts) {
		this.listeContacts = listeContacts;
	}
	
	/**
	 * Creation du calendrier et du label date a la position du choix "mode"
	 */
	public void creationCalendrier() {
		
		calendrierDate = new JDateChooser();
		// The display pattern only affects the chooser. getChoixDate rebuilds its own string from
		// the Date.
		calendrierDate.setDateFormatString("dd/MM/yyyy");
		panneau.getDroiteContenu().add(calendrierDate);
		// The calendar takes the mode row's top, so both sit on the same row.
		calendrierDate.setBounds(145, this.getChoixModeTopNormal(), 90, 22);
		
		// This brings the date label up from y 800 beside the calendar.
		labelDate.setBounds(108, this.getChoixModeTopNormal(), 80, 22);
	}
	
	/**
	 * Recupere le calendrier
	 * @return JDateChooser
	 */
	public JDateChooser getCalendrier() {
		return calendrierDate;
	}
	
	/**
	 * Recupere la date entre {@linkplain JComboBox} et {@linkplain JDateChooser}
	 * Format de return: dd/MM/yyyy HH:mm
	 * 
	 * @return String
	 */
	public String getChoixDate() {
		// A NullPointerException is raised here when creationCalendrier has not run, when no date
		// is picked, or when the hour or minute list was never set through its setter. In each
		// case the result is "".
		try {
			// Format de la date
			NumberFormat formatter = new DecimalFormat("00");
			
			// Recuperation du temps donner dans le calendrier
			Date date = this.calendrierDate.getDate();
			
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			
			// Calendar.MONTH is zero-based, hence the +1. Hour and minute come from the selected
			// index, so those lists must list 0..23 and 0..59 in order. For example, day 5, MONTH
			// 2, hour index 9 and minute index 5 give "05/03/<year> 09:05".
			return formatter.format(cal.get(Calendar.DATE)) + "/" + formatter.format(cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR) + " " + formatter.format(this.getChoixDateHeure().getSelectedIndex()) + ":" + formatter.format(this.getChoixDateMinute().getSelectedIndex());
		} catch (NullPointerException e) {
			return "";
		}
	}
	
	/**
	 * Recuperer le format pour le getter API
	 * @return int
	 */
	public int getChoixDateFormat() {
		// Key "1" means immediate sending, which the API receives as 0.
		String choixDate = ((KeyValue)this.getChoixEmission().getSelectedItem()).getKey();
		
		if(choixDate.equals("1")) return 0;
		
		Date d = null;
		
		try {
			// This pattern must match the string built by getChoixDate. It is read in the default
			// time zone.
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
			ParsePosition pos = new ParsePosition(0);
			// parse with a ParsePosition returns null instead of throwing. An empty choice
			// therefore makes d null, the next line throws, and the result is 0.
			d = formatter.parse(this.getChoixDate(), pos);
			
			// The value is seconds since the epoch, narrowed to int. A return of 0 means either an
			// immediate send or a date that could not be read.
			return (int) (d.getTime()/1000);
		} catch (RuntimeException e) {
			return 0;
		}
	}

}
