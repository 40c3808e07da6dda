package torvirix.models;

import com.torvirix.api.ApiGetSendersListType;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import torvirix.vues.TorviRixPanneau;

/**
 * <p>
 * La classe JTableModelExpediteurs est la classe representant le model du tableau de la page de gestion d'expediteurs
 * <br /><br />
 * </p>
 */
public class JTableModelExpediteurs extends AbstractTableModel {

	/**
	 * Variable serialVersionUID. 
	 */
	private static final long serialVersionUID = 5351671675224870012L;
	
    /**
     * Five columns, indices 0 to 4; column 3 carries the edit button, column 4 the delete button.
     */
    private String[] 							columnName 		= {
    																"Numéro", 
    																"Confirmé",
    																"Ajouté le",
    																"Modifier", 
    																"Supprimer"
    														  	  };
    private List<ApiGetSendersListType> 		listeExpediteurs;
    private TorviRixPanneau					panneau;

	/**
	 * <p>
	 * Le constructeur JTableModelExpediteurs. <br />
	 * 
	 * @param pan	-	Le panneau principal concerne
	 *  
	 */
    public JTableModelExpediteurs(TorviRixPanneau pan){
    	
    	super();
    	
    	panneau 	 	   = pan;
    	// Fetched once at construction; a new model is needed to show changes.
    	listeExpediteurs   = panneau.getApi().getExpediteursList(0);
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
		
		return listeExpediteurs.size();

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
		case 0: 
			// The label is shown when present; otherwise the raw number.
			if(listeExpediteurs.get(row).getInformations() == null){
				return listeExpediteurs.get(row).getNumero();
				
			}else{
				return listeExpediteurs.get(row).getInformations();
			
			}
		case 1: if(listeExpediteurs.get(row).isConfirm()){
					return "Oui";
					
				}else{
					return "Non";
				
				}
		case 2: 
			NumberFormat formatter = new DecimalFormat("00");
			// Seconds times 1000L gives milliseconds as a long; an int product would overflow past
			// 2,147,483 seconds.
			Date dateAjout = new Date(listeExpediteurs.get(row).getAdded()*1000L);
			Calendar calAjout = Calendar.getInstance();
			
			calAjout.setTime(dateAjout);
			
			// Zero-based month plus one, day and month padded: a timestamp of 0 shows "01/01/1970"
			// in a UTC zone.
			return 	formatter.format(calAjout.get(Calendar.DAY_OF_MONTH))+"/"+
					formatter.format(calAjout.get(Calendar.MONTH) + 1)+"/"+
					calAjout.get(Calendar.YEAR);
		case 3: 
				// Un expediteur confirme n'est plus modifiable
				if(listeExpediteurs.get(row).isConfirm()){
					return 0;
					
				}else{
					return listeExpediteurs.get(row).getId();
					
				}
		// Column 4 always holds the id, confirmed or not, so any sender can be deleted.
		case 4: return listeExpediteurs.get(row).getId();
		case 5: return listeExpediteurs.get(row).getId();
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
		
		// Only the two button columns accept clicks.
		if(col != 3 && col != 4){

			return false;

		}else{

			return true;

		}

	}
}
