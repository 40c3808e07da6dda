package torvirix.models;

import com.torvirix.api.ApiGetContactsListType;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import torvirix.vues.TorviRixPanneau;

/**
 * <p>
 * La classe JTableModelContacts est la classe representant le model du tableau de la page de gestion de contacts
 * <br /><br />
 * </p>
 */
public class JTableModelContacts extends AbstractTableModel {

	/**
	 * Variable serialVersionUID. 
	 */
	private static final long serialVersionUID = -6829891414496357363L;
	
    /**
     * Column order must match getValueAt: columns 4 and 5 carry the row id for the edit and delete
     * buttons.
     */
    private String[] 						columnName 		= {
    															"Numéro", 
    															"Informations",
    															"Groupe",
    															"Crée le",
    															"Modifier", 
    															"Supprimer"
    														  };
    private List<ApiGetContactsListType> 	listeContacts;
    private TorviRixPanneau				panneau;

	/**
	 * <p>
	 * Le constructeur JTableModelContacts. <br />
	 * 
	 * @param pan	-	Le panneau principal concerne
	 *  
	 */
    public JTableModelContacts(TorviRixPanneau pan){
    	
    	super();
    	
    	panneau 	 = pan;
    	// The list is fetched once, here; the model never refetches, so fresh data needs a new
    	// model.
    	listeContacts = panneau.getApi().getContactList(0, null);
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
		
		// An index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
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
		
		return listeContacts.size();

	}
	
	/**
	 * <p>
	 * La methode getValueAt.<br />
	 * Permet de d'avoir la valeur de la celulle en fonction de la colonne et de la ligne donnees 
	 * <br /><br />
	 * </p>
	 * @param row	-	La ligne donnee
	 * @param col	-	La colonne donnee
	 * @return	La valeur de la celulle en fonction de la colonne et de la ligne
	 *  
	 */
	public Object getValueAt(int row, int col) {

		switch(col){
		case 0: return listeContacts.get(row).getNumero();
		case 1: return listeContacts.get(row).getInformations();
		case 2: return listeContacts.get(row).getGroupe();
		case 3: 
				NumberFormat formatter = new DecimalFormat("00");
				// getAdded is in seconds; the L makes the product long, so values above 2,147,483
				// seconds do not overflow int.
				Date dateAjout = new Date(listeContacts.get(row).getAdded()*1000L);
				Calendar calAjout = Calendar.getInstance();
				
				calAjout.setTime(dateAjout);
				
				// Calendar months start at 0, hence the +1; day and month are padded to two
				// digits, e.g. 5 March 2021 gives "05/03/2021". The date is in the default time
				// zone.
				return 	formatter.format(calAjout.get(Calendar.DAY_OF_MONTH))+"/"+
						formatter.format(calAjout.get(Calendar.MONTH) + 1)+"/"+
						calAjout.get(Calendar.YEAR);
		// Both button columns get the id; the editors read it back from the button text.
		case 4: return listeContacts.get(row).getId();
		case 5: return listeContacts.get(row).getId();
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
		
		// Only the button columns are editable, so only a click there reaches their cell editors.
		if(col == 4 || col == 5){

			return true;

		}else{

			return false;

		}

	}
}
