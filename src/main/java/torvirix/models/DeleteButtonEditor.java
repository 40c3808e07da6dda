package torvirix.models;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;

import torvirix.utils.BoutonDelete;
import torvirix.utils.TorviRixMessages;
import torvirix.vues.TorviRixPanneau;

/**
 * <p>
 * La classe DeleteButtonEditor est une classe de transition<br />
 * permettant de transformer un bouton delete en celulle de tableau
 * <br /><br />
 * </p>
 */
public class DeleteButtonEditor extends DefaultCellEditor {

	/**
	 * Variable serialVersionUID. 
	 */
	private static final long serialVersionUID = 2012264232861603929L;

	/**
	 * The button shown while a cell is edited; its text is the id of the row to delete.
	 */
	private JButton 			button;
	private boolean 			isPushed;
	/**
	 * Filled with row, column and table each time editing starts; the delete itself reads only the
	 * clicked button's text.
	 */
	private ButtonListener 		bListener 	= new ButtonListener();                                                                             	
	private TorviRixPanneau	panneau;
	
	/**
	 * <p>
	 * Le constructeur DeleteButtonEditor. <br />
	 * 
	 * @param checkBox	-	La checkbox permettant de supprimer
	 * @param pan		-	Le panneau principal concerne
	 *  
	 */
	public DeleteButtonEditor(JCheckBox checkBox, TorviRixPanneau pan) {
		
		// DefaultCellEditor needs a component to build on; the checkbox serves that, while the
		// button below is what getTableCellEditorComponent returns.
		super(checkBox);
		panneau = pan;
		button = new BoutonDelete();
		button.addActionListener(bListener); 
	}
	
	/**
	 * <p>
	 * La methode getTableCellEditorComponent. <br />
	 * Permet de tranformer un bouton delete en celulle de tableau.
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
				// Records where the click happened before the button is handed to the table.
				bListener.setRow(row);
				bListener.setColumn(column);
				bListener.setTable(table);
				// The cell value must be the numeric id: actionPerformed parses this text with
				// Integer.parseInt, which throws NumberFormatException on empty text, so a null
				// value cannot be deleted.
				button.setText((value == null) ? "" : value.toString());
			    return button;
			}

	/**
	 * Handles a click on the delete button. Each branch asks for confirmation, calls the matching
	 * API delete with the id from the button text, then reloads the page. When the current page
	 * matches none of the five names, nothing happens.
	 */
	class ButtonListener implements ActionListener {
		private int column;
		private int row;
		private JTable table;
	  
		/**
		 * <p>
		 * La methode setColumn.<br />
		 * Permet de d'indiquer dans quelle colonne se trouve le bouton.
		 * <br /><br />
		 * </p>
		 * @param col	-	La colonne
		 *  
		 */
		public void setColumn(int col) { this.column = col; }
		
		/**
		 * <p>
		 * La methode setRow.<br />
		 * Permet de d'indiquer dans quelle ligne se trouve le bouton.
		 * <br /><br />
		 * </p>
		 * @param row	-	La ligne donnee
		 *  
		 */
		public void setRow(int row) { this.row = row; }	
		
		/**
		 * <p>
		 * La methode setTable.<br />
		 * Permet de d'indiquer quel est le model du tableau.
		 * <br /><br />
		 * </p>
		 * @param table	-	Le model du tableau
		 *  
		 */
		public void setTable(JTable table) { this.table = table; }
		
		/**
		 * <p>
		 * La methode actionPerformed.<br />
		 * Demande confirmation puis supprime l'element de la page courante
		 * et recharge la page.
		 * <br /><br />
		 * </p>
		 * @param event	-	L'evenement
		 *  
		 */
		public void actionPerformed(ActionEvent event) { 
			if(panneau.getPageCourante() == "contacts"){
				if(TorviRixMessages
						.messageConfirmation(
								"Souhaitez-vous vraiment supprimer ce contact ?",
								"Supprimer un contact")){
						
					// The page is reloaded only when the API reports success; a refused or failed
					// delete leaves the table as it was.
					if(panneau	
						.getApi()				
							.deleteContact(Integer.parseInt(((BoutonDelete)event.getSource()).getText()))){
						// Setting a name with a trailing "-" first means the current page differs
						// from "contacts" when setPage runs; every branch uses the same two-step
						// order.
						panneau
							.setPageCourante("contacts-");
						panneau
							.setPage("contacts");
						
					}
				}
			}else if(panneau.getPageCourante() == "groupes"){
				if(TorviRixMessages
						.messageConfirmation(
								"Souhaitez-vous vraiment supprimer ce groupe ?",
								"Supprimer un groupe")){
						
					if(panneau	
						.getApi()				
							.deleteGroupe(Integer.parseInt(((BoutonDelete)event.getSource()).getText()))){
						panneau
							.setPageCourante("groupes-");
						panneau
							.setPage("groupes");
						
					}
				}
			}else if(panneau.getPageCourante() == "historique"){
				if(TorviRixMessages
						.messageConfirmation(
								"Souhaitez-vous vraiment supprimer ce message ?",
								"Supprimer un message")){
						
					if(panneau	
						.getApi()				
							.deleteHistorique(Integer.parseInt(((BoutonDelete)event.getSource()).getText()))){
						panneau
							.setPageCourante("historique-");
						panneau
							.setPage("historique");
						
					}
				}
			}else if(panneau.getPageCourante() == "reception"){
				if(TorviRixMessages
						.messageConfirmation(
								"Souhaitez-vous vraiment supprimer cette réponse ?",
								"Supprimer une réponse")){
						
					if(panneau	
						.getApi()				
							.deleteAnswer(Integer.parseInt(((BoutonDelete)event.getSource()).getText()))){
						panneau
							.setPageCourante("reception-");
						panneau
							.setPage("reception");
						
					}
				}
			}else if(panneau.getPageCourante() == "expediteurs"){
				if(TorviRixMessages
						.messageConfirmation(
								"Souhaitez-vous vraiment supprimer cet expéditeur ?",
								"Supprimer un expéditeur")){
						
					if(panneau	
						.getApi()				
							.deleteExpediteur(Integer.parseInt(((BoutonDelete)event.getSource()).getText()))){
						panneau
							.setPageCourante("expediteurs-");
						panneau
							.setPage("expediteurs");
						
					}
				}
			}
		}
		
	}
	
}
