package torvirix.models;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;

import torvirix.utils.BoutonEdit;
import torvirix.vues.PageContacts;
import torvirix.vues.PageExpediteurs;
import torvirix.vues.PageGroupes;
import torvirix.vues.TorviRixPanneau;

/**
 * <p>
 * La classe EditButtonEditor est une classe de transition<br />
 * permettant de transformer un bouton edit en celulle de tableau
 * <br /><br />
 * </p>
 */
public class EditButtonEditor extends DefaultCellEditor {

	/**
	 * Variable serialVersionUID. 
	 */
	private static final long 	serialVersionUID = 2012264232861603929L;
	/**
	 * Shared by all three constructors; its text is the id of the row to edit.
	 */
	private JButton 			button;
	private ButtonListener 		bListener 	= new ButtonListener();                                                                             	
	private TorviRixPanneau	panneau;
	/**
	 * Only the page passed to the constructor is set; the other two stay null.
	 */
	private PageContacts		pageContacts;
	private PageGroupes			pageGroupes;
	private PageExpediteurs		pageExpediteurs;
	
	/**
	 * <p>
	 * Le constructeur EditButtonEditor. <br />
	 * 
	 * @param checkBox	-	La checkbox permettant d'editer
	 * @param pan		-	Le panneau principal concerne
	 * @param pageCtc	-	La page contacts
	 *  
	 */
	public EditButtonEditor(JCheckBox checkBox, TorviRixPanneau pan, PageContacts pageCtc) {
		
		super(checkBox);
		panneau 		= pan;
		pageContacts	= pageCtc;
		button 			= new BoutonEdit();
		button.addActionListener(bListener);
	}
	
	/**
	 * <p>
	 * Le constructeur EditButtonEditor. <br />
	 * 
	 * @param checkBox	-	La checkbox permettant d'editer
	 * @param pan		-	Le panneau principal concerne
	 * @param pageGrp	-	La page groupes
	 *  
	 */
	public EditButtonEditor(JCheckBox checkBox, TorviRixPanneau pan, PageGroupes pageGrp) {
		
		super(checkBox);
		panneau 		= pan;
		pageGroupes		= pageGrp;
		button 			= new BoutonEdit();
		button.addActionListener(bListener);
	}
	
	/**
	 * <p>
	 * Le constructeur EditButtonEditor. <br />
	 * 
	 * @param checkBox	-	La checkbox permettant d'editer
	 * @param pan		-	Le panneau principal concerne
	 * @param pageExp	-	La page expediteurs
	 *  
	 */
	public EditButtonEditor(JCheckBox checkBox, TorviRixPanneau pan, PageExpediteurs pageExp) {
		
		super(checkBox);
		panneau 		= pan;
		pageExpediteurs	= pageExp;
		button 			= new BoutonEdit();
		// Only the senders variant makes the button opaque.
		button.setOpaque(true);
		button.addActionListener(bListener);
	}
	
	/**
	 * <p>
	 * La methode getTableCellEditorComponent. <br />
	 * Permet de tranformer un bouton edit en celulle de tableau.
	 * <br /><br />
	 * </p>
	 * @param table			-	Le tableau
	 * @param value			-	La valeur a integrer dans la celulle du tableau
	 * @param isSelected	-
	 * @param row			-
	 * @param column		-
	 * @return	Le bouton transforme
	 *
	 */
	public Component getTableCellEditorComponent(
			JTable table, 
			Object value,
			boolean isSelected,
			int row, 
			int column) {
			
				// The cell value becomes the button text, which actionPerformed parses as the id;
				// a null value gives empty text and a NumberFormatException on click.
				button.setText((value == null) ? "" : value.toString());
			    return button;
			}

	class ButtonListener implements ActionListener {

		/**
		 * <p>
		 * La methode actionPerformed.<br />
		 * Ouvre la fenetre d'edition de l'element sur la page courante.
		 * <br /><br />
		 * </p>
		 * @param event	-	L'evenement
		 *  
		 */
		public void actionPerformed(ActionEvent event) { 
			// This line throws before any page check if the text is not a number.
			int idToEdit = Integer.parseInt(((BoutonEdit)event.getSource()).getText());
			// The current page must match the page given to the constructor: a groupes editor on
			// the contacts page would call openPopUpEdit on a null reference. Any other page does
			// nothing.
			if(panneau.getPageCourante() == "contacts"){
				pageContacts.openPopUpEdit(idToEdit);
				
			}else if(panneau.getPageCourante() == "groupes"){
				pageGroupes.openPopUpEdit(idToEdit);
				
			}else if(panneau.getPageCourante() == "expediteurs"){
				pageExpediteurs.openPopUpEdit(idToEdit);
				
			}
		}
		
	}

}
