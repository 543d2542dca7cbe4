package app.scratch;

/**
 * Plain holder of five string fields, all null until assigned.
 */
public class DataRecord
{

	 public String valueA;
	 public String valueB;
	 public String valueC;
	 public String valueD;
	 public String valueE;
}
