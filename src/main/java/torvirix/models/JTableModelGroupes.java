package torvirix.models;

import com.torvirix.api.ApiGetGroupsListType;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import torvirix.vues.TorviRixPanneau;

/**
 * <p>
 * La classe JTableModelGroupes est la classe representant le model du tableau de la page de gestion des groupes
 * <br /><br />
 * </p>
 */
public class JTableModelGroupes extends AbstractTableModel {

	/**
	 * Variable serialVersionUID. 
	 */
	private static final long serialVersionUID = -6829891414496357363L;
	
    /**
     * Column 3 is the edit button and column 4 the delete button; both show the group id.
     */
    private String[] 						columnName 		= {
    															"Titre", 
    															"Contacts",
    															"Crée le",
    															"Modifier", 
    															"Supprimer"
    														  };
    private List<ApiGetGroupsListType> 		listeGroupes;
    private TorviRixPanneau				panneau;

	/**
	 * <p>
	 * Le constructeur JTableModelGroupes. <br />
	 * 
	 * @param pan	-	Le panneau principal concerne
	 *  
	 */
    public JTableModelGroupes(TorviRixPanneau pan){
    	
    	super();
    	
    	panneau 	 = pan;
    	// Fetched once at construction; showing changes needs a new model.
    	listeGroupes = panneau.getApi().getGroupesList(0);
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
		
		// An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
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
		
		return listeGroupes.size();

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
		case 0: return listeGroupes.get(row).getTitre();
		case 1: return listeGroupes.get(row).getContacts();
		case 2:
			NumberFormat formatter = new DecimalFormat("00");
			// getAdded counts seconds; multiplying by 1000L keeps the milliseconds in a long,
			// which int could not hold past 2,147,483 seconds.
			Date dateAjout = new Date(listeGroupes.get(row).getAdded()*1000L);
			Calendar calAjout = Calendar.getInstance();
			
			calAjout.setTime(dateAjout);
			
			// Calendar.MONTH counts from 0, so 1 is added; "00" pads day and month, e.g. day 7 of
			// month index 0 gives "07/01/". The year is unpadded and the default time zone
			// applies.
			return 	formatter.format(calAjout.get(Calendar.DAY_OF_MONTH))+"/"+
					formatter.format(calAjout.get(Calendar.MONTH) + 1)+"/"+
					calAjout.get(Calendar.YEAR);
		// The editors parse this id back out of the button text, so it must stay the id.
		case 3: return listeGroupes.get(row).getId();
		case 4: return listeGroupes.get(row).getId();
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
		
		// Only the button columns are editable, so only they reach their cell editors.
		if(col == 3 || col == 4){

			return true;

		}else{

			return false;

		}

	}
}
