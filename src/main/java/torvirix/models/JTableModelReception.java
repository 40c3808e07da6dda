package torvirix.models;

import com.torvirix.api.ApiGetAnswersListType;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import torvirix.vues.TorviRixPanneau;

/**
 * <p>
 * La classe JTableModelReception est la classe representant le model du tableau de la page de reception
 * <br /><br />
 * </p>
 */
public class JTableModelReception extends AbstractTableModel {

	/**
	 * Variable serialVersionUID. 
	 */
	private static final long serialVersionUID = -3678881416428494391L;
	
    /**
     * Three visible columns; column 10 from getValueAt is hidden and only feeds the tooltip.
     */
    private String[] 						columnName 		= {
    														   "Émetteur", 
    														   "Reçu le",
    														   "Supprimer"
    														  };
    private List<ApiGetAnswersListType> 	listeSms;
    private TorviRixPanneau				panneau;

	/**
	 * <p>
	 * Le constructeur JTableModelReception. <br />
	 * 
	 * @param pan	-	Le panneau principal concerne
	 *  
	 */
    public JTableModelReception(TorviRixPanneau pan){
    	
    	super();
    	
    	panneau 	 = pan;
    	// Fetched once at construction; a new model is needed to show changes.
    	listeSms	 = panneau.getApi().getAnswersList("");
    }
	
	/**
	 * <p>
	 * La methode getColumnName.<br />
	 * Permet de d'avoir le nom de la colonne que l'on verse en parametre. 
	 * <br /><br />
	 * </p>
	 * @param column	-	La colonne donnee
	 * @return	Le nom de la colonne
	 *  
	 */
	public String getColumnName(int column){
		
		return columnName[column];

	}

	/**
	 * <p>
	 * La methode getColumnCount.<br />
	 * Permet d'avoir le nombre de colonne dans le tableau 
	 * <br /><br />
	 * </p>
	 * @return	Le nombre de colonne (int)
	 *  
	 */
	public int getColumnCount() {
		
		return columnName.length;

	}

	/**
	 * <p>
	 * La methode getRowCount.<br />
	 * Nombre de lignes du tableau
	 * <br /><br />
	 * </p>
	 * @return	Le nombre de lignes (int)
	 *  
	 */
	public int getRowCount() {
		
		return listeSms.size();

	}
	
	/**
	 * <p>
	 * La methode getValueAt.<br />
	 * Permet de d'avoir la valeur de la celulle en fonction de la colonne et de la ligne donnees.<br />
	 * La colonne 10 donne le message au format html, utilise pour l'info-bulle.
	 * <br /><br />
	 * </p>
	 * @param row	-	La ligne donnee
	 * @param col	-	La colonne donnee
	 * @return	La valeur de la celulle en fonction de la colonne et de la ligne
	 *  
	 */
	public Object getValueAt(int row, int col) {

		switch(col){
		case 0: 
			// Shows the contact when known, else the sender's number.
			if(listeSms.get(row).getContact() == null){
				return listeSms.get(row).getNumero();
				
			}else{
				return listeSms.get(row).getContact();
			
			}
		case 1: 
			NumberFormat formatter = new DecimalFormat("00");
			// Receipt time in seconds, turned into milliseconds as a long; 1000L avoids int
			// overflow past 2,147,483 seconds.
			Date dateSms = new Date(listeSms.get(row).getReceipt()*1000L);
			Calendar calSms = Calendar.getInstance();
			
			calSms.setTime(dateSms);
			
			// Month plus one because Calendar months start at 0; day and month padded, e.g.
			// "09/11/2020".
			return 	formatter.format(calSms.get(Calendar.DAY_OF_MONTH))+"/"+
					formatter.format(calSms.get(Calendar.MONTH) + 1)+"/"+
					calSms.get(Calendar.YEAR);
		case 2: return listeSms.get(row).getId();
		// The message's markup characters are escaped in the html wrapper, and newlines become
		// line breaks. The renderer recognises this table by its first column name "Émetteur".
		case 10: return "<html>"+listeSms.get(row).getMessage().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replaceAll("\n", "<br />")+"</html>";
		default: return null;

		}

	}

	/**
	 * <p>
	 * La methode setValueAt.<br />
	 * Ne fait rien : le tableau n'est pas modifiable par ce biais.
	 * <br /><br />
	 * </p>
	 * @param value		-	La valeur a assigner
	 * @param row		-	La ligne donnee
	 * @param col		-	La colonne donnee
	 *  
	 */
	public void setValueAt(Object value, int row, int col) {
		

	}
	
	/**
	 * <p>
	 * La methode isCellEditable.<br />
	 * Permet de dire si la cellule est editable 
	 * <br /><br />
	 * </p>
	 * @param row	-	La ligne donnee
	 * @param col	-	La colonne donnee
	 * @return	True si editable, false si non (boolean)
	 *  
	 */
	public boolean isCellEditable(int row, int col) {
		
		// Only column 2, the delete button, is editable.
		if(col == 2){

			return true;

		}else{

			return false;

		}

	}
}
