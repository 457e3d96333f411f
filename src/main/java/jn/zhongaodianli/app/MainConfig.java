/*
 * Central constants for the app. They cover server endpoint addresses, the local database and
 * table names, an image save directory, two load-mode codes and JSON key names. Each address is
 * built by string concatenation onto ROOT_JSON while the class initializes, and no slash is added,
 * so the root must end with one. Static fields initialize in textual order, which is why ROOT_JSON
 * and URL_JSON come before everything that uses them.
 */
package jn.zhongaodianli.app;

import android.os.Environment;

public class MainConfig {
    // The server root is the setting zhongao.root (a system property), this address by default.
    public static final String ROOT_JSON = System.getProperty("zhongao.root", "http://www.examplepower.example/");
    public static final String URL_JSON = ROOT_JSON + "App/";
    /**
     * An address that ends in "=" expects the caller to append a value. For example, appending a
     * page number of 2 ends the news address in newspage=2.
     */
    public static final String News_URL_JSON = URL_JSON + "news.ashx?newspage=";
    public static final String Newsview_URL_JSON =  URL_JSON + "newsView.ashx?newsid=";
    public static final String Products_URL_JSON = URL_JSON + "product.ashx";
    public static final String Productsview_URL_JSON = URL_JSON + "productview.ashx?productid=";
    public static final String Customers_URL_JSON = URL_JSON + "customer.ashx?customerspage=";
    public static final String Customerssview_URL_JSON = URL_JSON + "customerView.ashx?id=";
    public static final String Adversity_URL_JSON = URL_JSON + "DisplayList.ashx";
    public static final String Introducts_URL_JSON = URL_JSON + "introduct.ashx";
    public static final String Recruits_URL_JSON = URL_JSON + "recruit.ashx";
    public static final String Recruitsview_URL_JSON = URL_JSON + "recruitView.ashx?id=";

    public static final String DB_NAME = "examplepowerdb.db";
    public static final String TABLE_News_NAME = "news";
    public static final String TABLE_Product_NAME = "products";
    public static final String TABLE_Customer_NAME = "customers";
    public static final String TABLE_Adversity_NAME = "adversity";

    /**
     * Evaluated once when the class loads. It uses the external storage root if storage is mounted
     * at that moment, and the fixed fallback path otherwise.
     */
    public final static String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)?
            Environment.getExternalStorageDirectory().getAbsolutePath():"/mnt/sdcard";//保存路径
    public final static String SAVE_REAL_PATH = SAVE_PIC_PATH+"/examplepower/adversityPic/";
    public static final int LOAD_FIRST = 0x110;
    public static final int LOAD_MORE = 0x111;
    public static final String ImgProduct_URL_JSON = ROOT_JSON +"Admin/imgproduct/";
    public static final String ImgCustomers_URL_JSON = ROOT_JSON +"Admin/customer/";
    public static final String ImgAdversity_URL = ROOT_JSON +"Admin/display/";
    public static final String News_JSON_NAME = "news";
    public static final String Products_JSON_NAME = "products";
    public static final String Customers_JSON_NAME = "customers";
    public static final String Adversity_JSON_NAME = "toppictures";
    public static final String Introducts_JSON_NAME = "introducts";
    public static final String Recruit_JSON_NAME = "recruits";
}
