/*
 * Plain holder of one transaction row's fields, each kept as a String.
 */
package app.scratch;

public class DataRecord
{

	 public String id;
	 public String category;
	 public String amount;
	 public String date;
	 public String time;
}
