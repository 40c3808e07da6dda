package torvirix.models;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import torvirix.utils.BoutonConfirm;
import torvirix.utils.BoutonDelete;
import torvirix.utils.BoutonEdit;
import torvirix.utils.Constantes;

/**
 * <p>
 * La classe TableCellRenderer tranforme une cellule de tableau en un objet<br />
 * que l'on va construire. Peut etre un bouton edit delete ou confirm. Le render permet de jouer
 * sur les couleurs d'arriere plan des lignes et des tooltip
 * <br /><br />
 * </p>
 */
public class TableCellRenderer extends DefaultTableCellRenderer {

	/**
	 * Variable serialVersionUID. 
	 */
	private static final long serialVersionUID = 6178779398367065404L;

	/**
	 * <p>
	 * La methode getTableCellRendererComponent. <br />
	 * Donne un rendu particulier au tableau
	 * <br /><br />
	 * </p>
	 * @param table 	-	Le tableau
	 * @param value 	-	La valeur a mettre dans la celulle
	 * @param isSelected-	Est selectionne
	 * @param hasFocus 	-
	 * @param row 		-	La ligne donnee
	 * @param column 	-	La colonne donnee
	 * @return Le composant associe a la cellule
	 *  
	 */
	public Component getTableCellRendererComponent(
			
		JTable 	table, 
	    Object 	value, 
	    boolean isSelected, 
	    boolean hasFocus, 
	    int 	row, 
	    int 	column
	    
	    ) {
		
		Component	component;
		
		component = super.getTableCellRendererComponent(
									table, 
									value, 
									isSelected, 
									hasFocus, 
									row, 
									column
									);
		
		// The tooltip is tied to the header text: renaming "Destinataire" or "Émetteur" turns it
		// off, and only those two models answer column 10.
		if(table.getModel().getColumnName(0).equals("Destinataire") ||
		   table.getModel().getColumnName(0).equals("Émetteur")){
			setToolTipText(table.getModel().getValueAt(row, 10).toString());
		
		}
		
		// Even rows take one colour and odd rows the other, giving alternating stripes.
		if((row & 1) == 0){
			
			component.setBackground(Constantes.WINDOWS_BACKGROUND_COLOR);
	
		}else{
	
			component.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
	
		}
		
		// A button stored as the cell value is drawn as itself, so the stripe colour set above
		// does not apply to it.
		if(value instanceof BoutonDelete){
			
			return (BoutonDelete) value;
		
		}else{
			
			if(value instanceof BoutonEdit){
			
				
				return (BoutonEdit) value;
			
			}else{
				
				if(value instanceof BoutonConfirm){
				
					return (BoutonConfirm) value;
				
				}
			
			}
		
		}
		
		return component;
		    
	}

}
