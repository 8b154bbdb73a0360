/*
 * Holds a fixed JSON array of dialing-code entries and the CountryCode bean that a Gson read of
 * that array fills, one bean per object. Each object has the string keys id, name, en_name and
 * international_code. CountryCode is a static nested class, so Gson can build it without an outer
 * CountryCodes instance.
 */
package com.zalmelin.lipstick.config;

import com.google.gson.annotations.SerializedName;

public class CountryCodes {

  /**
   * The \n and \t inside the string are only whitespace between JSON tokens, so parsing ignores
   * them. The 25 entries keep this order in any list read from it: code 86 first, then 852, 853
   * and 886, then ascending from 1 to 91, and finally 855 and 856. Every entry has id 218 and
   * en_name China, so only name and international_code vary. Two entries share code 1, so matching
   * on the code alone can find two names.
   */
  public static final String COUNTRY_CODES_JSON = "[{\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"中国\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"86\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"香港地区\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"852\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"澳门地区\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"853\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"台湾地区\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"886\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"加拿大\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"1\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"美国\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"1\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"俄罗斯\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"7\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"荷兰\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"31\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"法国\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"33\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"瑞士\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"41\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"英国\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"44\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"瑞典\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"46\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"德国\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"49\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"巴西\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"55\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"马来西亚\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"60\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"澳大利亚\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"61\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"印度尼西亚\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"62\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"菲律宾\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"63\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"新加坡\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"65\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"日本\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"81\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"韩国\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"82\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"越南\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"84\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"印度\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"91\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"柬埔寨\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"855\"\n"
      + "\t}, {\n"
      + "\t\t\"id\": \"218\",\n"
      + "\t\t\"name\": \"老挝\",\n"
      + "\t\t\"en_name\": \"China\",\n"
      + "\t\t\"international_code\": \"856\"\n"
      + "\t}]";

  /**
   * One entry of COUNTRY_CODES_JSON. The JSON keys en_name and international_code differ from the
   * field names enName and internationalCode, so the two fields name their keys for Gson.
   */
  public static class CountryCode {

    /**
     * Holds 218 in every entry of COUNTRY_CODES_JSON; Gson maps it by field name because the key
     * is also id.
     */
    private String id;
    /**
     * The display name from the name key, and the one field that differs in each of the 25
     * entries.
     */
    private String name;
    /**
     * Dialing digits as text with no plus sign, such as "852"; as a String, each code stays
     * exactly as written.
     */
    @SerializedName("international_code")
    private String internationalCode;
    @SerializedName("en_name")
    private String enName;

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    /**
     * Null if the object had no international_code key, since Gson leaves missing fields unset.
     */
    public String getInternationalCode() {
      return internationalCode;
    }

    public void setInternationalCode(String internationalCode) {
      this.internationalCode = internationalCode;
    }

    /**
     * Gives "China" for each entry read from COUNTRY_CODES_JSON.
     */
    public String getEnName() {
      return enName;
    }

    public void setEnName(String enName) {
      this.enName = enName;
    }
  }
}
