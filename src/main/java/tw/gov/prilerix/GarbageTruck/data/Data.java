package tw.gov.prilerix.GarbageTruck.data;

/**
 * One row of a result list; ListActivity declares a list of these and reads no field.
 */
public class Data {
}
