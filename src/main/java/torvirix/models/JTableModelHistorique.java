package torvirix.models;

import com.torvirix.api.ApiGetSmsListType;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import torvirix.utils.CodesStatuts;
import torvirix.vues.TorviRixPanneau;

/**
 * <p>
 * La classe JTableModelHistorique est la classe representant le model du tableau de la page d'historique
 * <br /><br />
 * </p>
 */
public class JTableModelHistorique extends AbstractTableModel {

	/**
	 * Variable serialVersionUID. 
	 */
	private static final long serialVersionUID = -6829891414496357363L;
	
    /**
     * Five visible columns; getValueAt also answers column 10, which is not listed here, so it is
     * never displayed.
     */
    private String[] 						columnName 		= {
    														   "Destinataire", 
    														   "Mode",
    														   "Statut",
    														   "Envoyé le",
    														   "Supprimer"
    														  };
    private List<ApiGetSmsListType> 		listeSms;
    private TorviRixPanneau				panneau;

	/**
	 * <p>
	 * Le constructeur JTableModelHistorique. <br />
	 * 
	 * @param pan	-	Le panneau principal concerne
	 *  
	 */
    public JTableModelHistorique(TorviRixPanneau pan){
    	
    	super();
    	
    	panneau 	 = pan;
    	// Fetched once at construction; a new model is needed to show changes.
    	listeSms 	 = panneau.getApi().getSmsList("");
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
			// Falls back to the phone number when the recipient is not a known contact.
			if(listeSms.get(row).getContact() == null){
				return listeSms.get(row).getNumero();
				
			}else{
				return listeSms.get(row).getContact();
			
			}
		case 1: 
				// Mode 0 is shown as "Flash"; every other value as "Normal".
				return (listeSms.get(row).getMode()==0) ? "Flash" : "Normal";
		case 2: 
			    return CodesStatuts.valueOf(listeSms.get(row).getStatus()).getText();
		case 3: 
			NumberFormat formatter = new DecimalFormat("00");
			// Seconds to milliseconds as a long; e.g. 86400 becomes 86,400,000 ms, one day after
			// the epoch.
			Date dateSms = new Date(listeSms.get(row).getAdded()*1000L);
			Calendar calSms = Calendar.getInstance();
			
			calSms.setTime(dateSms);
			
			// Month index plus one, day and month padded to two digits, in the default time zone.
			return 	formatter.format(calSms.get(Calendar.DAY_OF_MONTH))+"/"+
					formatter.format(calSms.get(Calendar.MONTH) + 1)+"/"+
					calSms.get(Calendar.YEAR);
		// The id is the delete button's text, parsed back when clicked.
		case 4: return listeSms.get(row).getId();
		// Read by TableCellRenderer for the tooltip. The message's own markup characters are
		// escaped, and each newline becomes a line break so a multi-line message keeps its lines.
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
		
		// Only the delete column is editable.
		if(col == 4){

			return true;

		}else{

			return false;

		}

	}
}
