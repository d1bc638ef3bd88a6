/*
 * Computes Orthodox Easter for a year as a day number counted from 1 March (SetDay), optionally
 * shifts it by the Old/New Style difference (AddStyle), and turns day numbers into "day month"
 * text with GetData and GetHolyday, which take month lengths from LastDay. SetPaska collects
 * labelled dates into Field and hands the filled part to a PaskaAdapter on the ListView. onResume
 * reloads the style and list level from default SharedPreferences and redraws. The buttons and the
 * search menu change Year and redraw. Year, NewStyle and Holiday are shared by every date helper,
 * so NewStyle must be set before any date is computed.
 */
package zalneza.paska;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

/**
 * Serves as the click listener for the five year buttons registered in onCreate.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	static final int MinYear = 33;	// Первая пасха
	static final int MaxYear = 9999;
	
	/**
	 * Reloaded from preferences on every resume; not read inside this class.
	 */
	static int FontSize, FontStyle, FontFace;
	static final int Reform = 1582;			// Год реформы / введения Нового Стиля
  static Typeface Slavonic;
	static final String[] MonName =	{"января","февраля","марта","апреля","мая","июня",
																	"июля", "августа", "сентября","октября","ноября","декабря"};
	static final String SP = " - ";
	/**
	 * Zero-based month indexes matching MonName and LastDay's table; index 12 is wrapped back to
	 * January by LastDay and GetHolyday.
	 */
	static final int Jan = 0, Feb = 1, Mar = 2, Apr = 3, May = 4, Jun = 5, Jul = 6, 
					Aug = 7, Sep = 8, Oct = 9, Nov = 10, Dec = 11;
	
	private int Year;										// Расчитываемый год
	/**
	 * 0 lists Easter for 20 years; 1 gives movable feasts with the Triodion and Lent start and
	 * names the Annunciation by its Lent or Holy Week day; 2 adds the great fixed feasts; above 2
	 * adds the minor fixed feasts too.
	 */
	private int Holiday;									// Показываемые праздники
	private boolean NewStyle;								// Новый Стиль
	private String[] Field;								// Лист расчитанных праздников
	private String[] FieldList;							// Сокращённый список для Адаптера
	private int Last;										// Номер ещё ненапоненной ячейки
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		findViewById(R.id.buttonPrev).setOnClickListener(this);
		findViewById(R.id.buttonNext).setOnClickListener(this);
		findViewById(R.id.buttonToday).setOnClickListener(this);
		findViewById(R.id.buttonSub).setOnClickListener(this);
		findViewById(R.id.buttonAdd).setOnClickListener(this);
		
		// May be replaced by onRestoreInstanceState before onResume draws the list.
		Year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
		((Button) findViewById(R.id.buttonToday)).setText(Integer.toString(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)));
    // Loaded once into a static field; not used in this class.
    Slavonic=Typeface.createFromAsset(getAssets(), "zalneza.ttf");
	}

	@Override
	protected void onRestoreInstanceState(Bundle State) {
		super.onRestoreInstanceState(State);
		// Runs after onCreate and before onResume, so the restored year is the one onResume draws.
		Year = State.getInt("Year");
	}

	@Override
	protected void onSaveInstanceState(Bundle State) {
		super.onSaveInstanceState(State);
		State.putInt("Year", Year);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		SharedPreferences Prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Any value other than "0" selects New Style; the default is "1".
		if (Prefs.getString("Pref_Style","1").compareTo("0") == 0) NewStyle = false;
		else NewStyle = true;
		// Preferences are stored as strings and parsed; a non-numeric value would throw
		// NumberFormatException here.
		Holiday = Integer.parseInt(Prefs.getString("Pref_Holyday","3"));
		FontSize = Integer.parseInt(Prefs.getString("Pref_Fontsize", "16"));
		FontStyle = Integer.parseInt(Prefs.getString("Pref_Fontstyle","0"));
    	FontFace = Integer.parseInt(Prefs.getString("Pref_Fontface","0"));

		// Must come before SetPaska because every date helper reads NewStyle.
		SetStyle(NewStyle);
		SetPaska(Year);
	}

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem Item) {
		boolean ok = true;
		
		// Shared by the help items and the search result message; its single button only
		// dismisses.
		final AlertDialog.Builder Dialog = new AlertDialog.Builder(this);
		Dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int id) {dialog.dismiss();}
		});

		// ok stays true for handled items; false reports the item as unhandled to the framework.
		switch (Item.getItemId()) {      
  		case R.id.menu_about:
	  		AlertDialog.Builder About = new AlertDialog.Builder(this);
	  		About.setTitle("Справка");
	  		About.setIcon(android.R.drawable.ic_dialog_info);
  			About.setItems(new String[]{"О Пасхе","О стиле","О программе"}, new DialogInterface.OnClickListener() {          		        	
          @Override
          public void onClick(DialogInterface AboutDialog, int Item) {
          	AboutDialog.dismiss();
          	String Str = "";
          	// Item is the index in the three-entry list above.
          	switch (Item) {
          		case 0:
          			Dialog.setTitle("О Пасхе");
          			Str += "В первые века христиане Римской, Александрийской, Антиохийской и Иерусалимской Церквей согласно апостольскому "+
          			"преданию праздновали Пасху в первый воскресный день после ветхозаветной Пасхи, которая совершалась 14 Нисана (Авива) по "+
          			"лунному календарю. Однако христиане Малой Азии также по апостольскому преданию (от апостола Иоанна Богослова) "+
          			"праздновали новозаветную Пасху в один день с ветхозаветной.\n";
          			Str += "Чтобы ввести единообразие в праздновании самого главного праздника первый Вселенский Собор в 325 году "+
          			"постановил совершать Пасху в первый воскресный день после полнолуния, следующего за весенним равноденствием, то есть "+
          			"согласно практике большинства Церквей.\n";
          			Str += "Ветхозаветная Пасха совершалась 14 Нисана (первый месяц еврейского лунного календаря), дни (поочередно 29 или 30) и "+
          			"месяцы (12 в году, а в високосном 13) которого не совпадают с общепринятым в мире солнечным календарем. Каждые 19 лет "+
          			"ветхозаветная Пасха попадает на одни и теже дни нашего календаря, а каждые 28 лет совпадают дни недели нашего календаря. "+
          			"Таким образом каждые 532 года полностью совпадает пасхалия.\n";
          			Str += "Пасха может попасть в промежуток от 4 апреля до 8 мая (от 22 марта до 25 апреля по старому стилю). "+
          			"Праздник Благовещения 7 апреля (25 марта) может попасть в промежуток от третьей седмицы Великого поста до среды "+
          			"Светлой седмицы.\n";
          			Str += "Подготовка к Великому посту (начало Постной Триоди) начинается за 3 недели до него, продолжительность Великого поста - 7 недель, "+
          			"Вход Господень в Иерусалим (Неделя ваий) за неделю до Пасхи, Вознесение Господне - в четверг на сороковой день после Пасхи, "+
          			"Сошествие Святого Духа (Пятидесятница) - на пятидесятый день, а через неделю с понедельника начинается Петров пост.";
          			break;
          		case 1:
          			Dialog.setTitle("О стиле");
          			Str += "Юлий Цезарь по совету александрийского астронома и математика Созигена узаконил в 45 году до Р.Х. новый календарь. За основу был взят египетский солнечный календарь с продолжительностью года в 365 дней и добавлен для точности каждый четвертый год продолжительностью 366 дней. Новый год начинался с января.\n";
          			Str += "Так как Земля совершает оборот вокруг Солнца за 365 дней 5 часов 48 минут 45 секунд (синодический период обращения - если наблюдать с Земли), високосный год уравнивает календарь с тропическим годом лишь отчасти, ежегодно опуская разницу в 11 минут и 15 секунд, которая накапливаясь через 128 лет превращается в целые сутки, так что через 23 тысячи лет меняются местами зима и лето.\n";
          			Str += "Для исправления этого недостатка на Западе в 1582 году по указанию Римского папы Григория XIII перешли на новый календарь, перепрыгнув через 10 дней. Новый (григорианский) стиль отличается от старого (юлианского) стиля простыми сотыми годами и только каждый четырехсотый год является високосным. Собор 1583 года на Востоке в Константинополе отверг предложенный папой новый календарь, так как он нарушает правило Вселенского Собора относительно дня празднования Пасхи. Советская Россия перешла на новый стиль в 1918 году.\n";
          			Str += "Григорианский календарь тоже имеет погрешность, равную одним суткам на 3280 лет. Поэтому в XX веке югославский астроном Милутин Миланкович предложил несколько измененный календарь, основанный не на 400-летнем, а на 900-летнем цикле, по которому високосными считаются те из сотых годов, остаток от деления которых на 900 составляет 2 или 6. Погрешность этого новоюлианского календаря составляет сутки на 43500 лет. До 2800 года григорианский и новоюлианский календари совпадают.\n"; 
          			Str += "Однако Солнце тоже не стоит на месте, вращаясь вокруг центра Галактики вместе с планетами своей системы. Поэтому наряду с тропическим годом существует понятие звездного года, по которому Земля (сидерический период обращения - если наблюдать с далеких звезд) совершает полный оборот вокруг Солнца за 365 дней, 6 часов, 9 минут и 10 секунд. Поэтому вопрос точности календаря относителен и остается спорным.\n";
          			Str += "В настоящее время часть православных Церквей использует юлианский календарь: Иерусалимская, Русская, Сербская, Грузинская, гора Афон, а также ряд монофизитских Церквей. Греческая и другие православные Церкви используют новоюлианский календарь. При этом пасхалия везде вычисляется по юлианскому календарю, кроме Финской Церкви.";
          			break;
          		case 2:
          			Dialog.setTitle("О программе");
          			Str += "Православный календарь с пасхалией\n";
          			Str += "Автор: протоиерей Иван Примеров, настоятель храма Всех Святых, выпускник Московской Духовной Семинарии и Академии, Аспирантуры ОВЦС, Общецерковной аспирантуры и докторантуры.\n";
          			Str += "Электронная почта: author@mail.example\n";
          			Str += "Сайт храма: church.example\n";
          			Str += "На сайте доступны версии программы для других операционных систем.";
          			break;
          	}
          	
            Dialog.setMessage(Str).show();
          }
  			});
  			About.show();
  			break;
  		
  		case R.id.menu_setting:
      	startActivity(new Intent(this, Settings.class));
  			break;
  			
  		case R.id.menu_search:
      	AlertDialog.Builder Search = new AlertDialog.Builder(this);
      	Search.setTitle("Поиск Пасхи");
      	Search.setIcon(android.R.drawable.ic_menu_search);
      	
      	// SetDay never returns less than 22: its smallest table entry is 21, and 8-a is at least
      	// 1. Its largest is 49+8-1 = 56, so 35 entries cover 22 to 56. Under New Style the list is
      	// shifted by the current year's difference; for example, 2024 adds 13, so the first entry
      	// reads 4 April.
      	int P = 22;
        if (NewStyle) P += AddStyle(Year);
      	String[] Dat = new String[35];
      	for (int n=0; n<35; n++) Dat[n] = GetData(Year,P+n);
      	
      	Search.setItems(Dat, new DialogInterface.OnClickListener() {          		        	
          @Override
          public void onClick(DialogInterface SearchDialog, int Item) {
        	  	SearchDialog.dismiss();
        	  	
              // Scans from the next year to MaxYear for the first Easter equal to the picked
              // entry. Under New Style both sides include a shift, but the target keeps the
              // current year's shift. A later year with a larger shift therefore needs an earlier
              // Old Style day, and the earliest dates can stop matching.
              int x = Year+1;
              if (!NewStyle) {
            	  while ((x<=MaxYear) && (SetDay(x) != Item+22)) x++;
              } else {
            	  while ((x<=MaxYear) && (SetDay(x)+AddStyle(x) != Item+22+AddStyle(Year))) x++;
              }
              
            // x passes MaxYear only when no year up to 9999 matched.
            if (x>MaxYear) Dialog.setMessage("Пасха "+GetData(Year,Item+22+AddStyle(Year))+
            		" после текущего года невозможна"+(NewStyle ? " из-за особенностей нового стиля" : "")).show();
            else {
                Year = x;
                SetPaska(Year);
            }
          }
        });
        Search.show();
      	break;
        
  		case R.id.menu_exit:
  			finish();
  			break;
  			
  		default:
  			ok = false;
		}
		
		return ok;
	}

	@Override
	public void onClick(View V) {
	    switch (V.getId()) {
	    case R.id.buttonPrev:
  			SetYear(-1);
  			break;
  		case R.id.buttonNext:
  			SetYear(+1);
  			break;
  		case R.id.buttonSub:
  			SetYear(-10);
  			break;
  		case R.id.buttonToday:
  			Year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
			SetPaska(Year);
			break;
  		case R.id.buttonAdd:
  			SetYear(10);
  			break;		
		}
	}
	
	/**
	 * Moves Year by Y and clamps it to MinYear..MaxYear. For example, 40 with -10 gives 30, which
	 * is raised to 33.
	 */
	private void SetYear(int Y) {
  		Year += Y;
  		if (Year < MinYear) Year = MinYear;
  		if (Year > MaxYear) Year = MaxYear;
		SetPaska(Year);		
	}
	
	private void SetPaska(int Y) {
		int P,PO;
		// A fresh 20-slot buffer on each call. Holiday 0 fills all 20 slots; a 21st AddField would
		// throw ArrayIndexOutOfBoundsException.
		Field = new String[20];
		Last = 0;

		switch (Holiday) {
		case 0: 			
			setTitle("Пасха в "+Y+" - "+(Y+19)+" годах");
			break;
		case 1: 			
			setTitle("Пасхалия на "+Y+" год");
			break;
		default: 			
			setTitle("Праздники в "+Y+" году");
			break;
		}
			
		if (Holiday == 0) {			
			// AddStyle returns 0 under Old Style, so one expression serves both styles.
			for (int n=0; n<20; n++) AddField("ПАСХА "+(Y+n),GetData(Y+n,SetDay(Y+n)+AddStyle(Y+n)));
			
		} else {
			String Blag = "Благовещение Богородицы";
			String Veden = "Введение во храм Богородицы";
			String PX = "Рождество Христово";	
			
			// PO keeps the unshifted day, used to place and name the Annunciation; P is shifted
			// for the displayed dates. For 2024 under New Style, PO is 53 and P is 66.
			P = SetDay(Y);
			PO = P;
			if (NewStyle) P += AddStyle(Y);
			// With a large enough shift, 21 November of the previous year lands in January, so it
			// is listed first. For Y = 5701, AddStyle(5700) = 41 gives 21+41 = 62, which rolls
			// past 30 November and 31 December to 1 January.
			if ((Holiday > 1) && (NewStyle) && (Y > 5700))
				AddField(Veden,21,Nov,Y-1);
			// Christmas after the reform works the same way: 25 December of the previous year plus
			// the shift falls in January. For 1583 the year itself is passed because
			// AddStyle(1582) is 0, while AddStyle(1583) = 10 gives 4 January.
			if ((Holiday > 1) && (NewStyle) && (Y > Reform)) {
				if (Y==Reform+1) AddField(PX,25,Dec,Y);	
				else AddField(PX,25,Dec,Y-1);
			}
			if (Holiday > 2)
				AddField("Обрезание Господне",1,Jan,Y);	
			if (Holiday > 1)
				AddField("Богоявление. Крещение Господне",6,Jan,Y);
			if (Holiday > 1)
				AddField("Сретение Господне",2,Feb,Y);					
			// Days before 1 March go negative and GetData counts them back. For 2024 New Style,
			// 66-70 = -4 gives 25 February, and 66-48 = 18 gives 18 March.
			if (Holiday == 1)
				AddField("Начало Постной Триоди",GetData(Y,P-70));
			if (Holiday == 1)
				AddField("Начало Великого поста",GetData(Y,P-48));
			// The Annunciation is day 25 Old Style. These three exclusive checks keep date order:
			// PO over 31 puts it before Palm Sunday (PO-7), 26 to 31 puts it between Palm Sunday
			// and Easter, and below 26 puts it on or after Easter.
			if (PO > 31)
				AddField(Blag,GetBlag(PO,Y));
			AddField("Вход Господень в Иерусалим",GetData(Y,P-7));
			if ((PO >= 26) && (PO <= 31))
				AddField(Blag,GetBlag(PO,Y));
			AddField("ПАСХА. Светлое Христово Воскресение",GetData(Y,P));
			if (PO < 26)
				AddField(Blag,GetBlag(PO,Y));
			// Ascension is P+39; for 2024, 66+39 = 105 gives 13 June.
			AddField("Вознесение Господне",GetData(Y,P+39));
			AddField("Пятидесятница. Сошествие Святого Духа",GetData(Y,P+49));
			if (Holiday > 2)
				AddField("Рождество Иоанна Предтечи",24,Jun,Y);
			if (Holiday > 2)
				AddField("Апостолов Петра и Павла",29,Jun,Y);
			if (Holiday > 1)
				AddField("Преображение Господне",6,Aug,Y);
			if (Holiday > 1)
				AddField("Успение Богородицы",15,Aug,Y);
			if (Holiday > 2)
				AddField("Усекновение главы Иоанна Предтечи",29,Aug,Y);
			if (Holiday > 1)
				AddField("Рождество Богородицы",8,Sep,Y);
			if (Holiday > 1)
				AddField("Воздвижение Креста Господня",14,Sep,Y);
			if (Holiday > 2)
				AddField("Покров Богородицы",1,Oct,Y);
			if ((Holiday > 1) && ((!NewStyle) || (Y<5700)))
				AddField(Veden,21,Nov,Y);
			// Year 0 is harmless here: December has 31 days in any year and AddStyle(0) is 0, so
			// this yields 25 December.
			if ((Holiday > 1) && ((!NewStyle) || (Y<Reform)))
				AddField(PX,25,Dec,0);		
		}
		
		// Only filled slots reach the adapter, so it sees no null entries.
		FieldList = new String[Last];
		System.arraycopy(Field, 0, FieldList, 0, Last);

		ListView List = findViewById(R.id.listView);
		List.setAdapter(new PaskaAdapter(this,FieldList));	
	}
	
	private void AddField(String F, String D) {
		// Last is post-incremented, so it always points at the next empty slot.
		Field[Last++] = F + SP + D;
	}
	
	private void AddField(String F, int D, int M, int Y) {
		Field[Last++] = F + SP + GetHolyday(D,M,Y);
	}
	
	/**
	 * Returns the Annunciation text for Old Style Easter day n. From level 2 up it is the shifted
	 * 25 March date; at level 1 it is the day's place relative to Easter.
	 */
	private String GetBlag(int n, int y) {
		String s;
		String[] Day = new String[]{
				"понедельник","вторник","среда","четверг","пятница","суббота"};
		
		if (Holiday > 1) s = GetHolyday(25,Mar,y);
		else {
			switch (n) {
			case 22: s = "Светлая среда"; break;
			case 23: s = "Светлый вторник"; break;
			case 24: s = "Светлый понедельник"; break;
			case 25: s = "ПАСХА"; break;
			case 26: s = "Великая суббота"; break;
			case 27: s = "Великая пятница"; break;
			case 28: s = "Великий четверг"; break;
			case 29: s = "Великая среда"; break;
			case 30: s = "Великий вторник"; break;
			case 31: s = "Великий понедельник"; break;
			case 32: s = "Неделя ваий"; break;
			case 33: s = "Лазарева суббота"; break;
			case 39: s = "Неделя 5-я поста"; break;
			case 46: s = "Неделя 4-я поста"; break;
			case 53: s = "Неделя 3-я поста"; break;
			// Counts back from Easter: the weekday index is 5-(n-5)%7 and the Lent week is
			// 6-(n-32)/7. For example, n = 40 gives Day[5] of week 5, and n = 34 gives Day[4] of
			// week 6. The n where the index would be -1 (32, 39, 46, 53) all have explicit cases.
			default: s = Day[5-(n-5)%7]+" "+(6-(n-32)/7)+"-й седмицы"; 
			}
		}
		return s;
	}
	
	private void SetStyle(boolean st) {
		NewStyle = st;
	}

	// Число дней в месяце с учётом високосного года и стиля
	private int LastDay(int g, int m) {		
		int[] l = {31,28,31,30,31,30,31,31,30,31,30,31};
		
		// Index 12 wraps to January, so callers may step one month past December.
		if (m >= 12) m -= 12;
		// Only February holds 28, so only February reaches the leap checks. The Julian rule
		// applies under Old Style or up to 1582, and the Gregorian rule after that; under New
		// Style, 1900 gives 28 and 2000 gives 29.
		if (l[m] != 28) return l[m];
		else if (g % 4 == 0)
				if ((!NewStyle) || (g <= Reform)) return 29;
				else {
					if (g % 400 == 0) return 29;
					else if (g % 100 != 0) return 29;
					return 28;	
				}
		return 28;
	}
	
	// Дата по номеру дня, отсчитываемому от 1 марта
	private String GetData(int g, int n) {
		int m;
		
		m = Mar;
		// Positive n walks forward from March, subtracting month lengths. n = 0 is February's last
		// day, and anything before February falls into January: -40 in a 28-day year gives -12,
		// then 19 January.
		if (n > 0)
			while (n > LastDay(g, m)) {n=n-LastDay(g, m);m++;}
		else {
			m = Feb; n += LastDay(g, m);
			if (n < 1) {m = Jan;n += 31;}
		}
		
		return n+" "+MonName[m];
	}

	// Дата праздника с учётом стиля
	private String GetHolyday(int D, int M, int Y) {
		int m;
		
		// January and February use the previous year's shift, so a century year's extra day counts
		// only from March; up to 1583 the year itself is used. For example, 6 January 2024 uses
		// AddStyle(2023) = 13 and gives 19 January.
		if (NewStyle)
			if ((M > Feb) || (Y <= Reform+1)) D += AddStyle(Y);
			else D += AddStyle(Y-1);
		m = M;
		// Carries overflow into the following months; the wrap after the loop maps an overflow
		// past December to January.
		while (D > LastDay(Y, m)) {D = D - LastDay(Y, m); m++;}
		if (m >= 12) m -= 12;
		
		return D+" "+MonName[m];
	}
	
	// Добавляем сутки коррекции
	private int AddStyle(int g) {
		int p = 0;
		// Ten days at the reform plus one per century year from 1600 through g that is not
		// divisible by 400. For 2024, 1700, 1800 and 1900 give 13; 1583 gives 10; Old Style gives
		// 0.
		if ((NewStyle) && (g > Reform))
			{p = 10;
			for (int b = 1600; b <= g; b +=100) 
				if (b % 400 != 0) p++;
			}
		return p;  
	}
	
	// Расчёт пасхалии
	private int SetDay(int g) {
		// Adds the entries picked by g mod 19 and g mod 28, takes the sum mod 7 with 0 read as 7,
		// and returns the P19 entry + 8 - a as an Old Style day number from 1 March. For 2024,
		// index 10 gives 46 and index 8 gives 4, so a = 50 % 7 = 1 and the result is 53, which
		// GetData shows as 22 April.
		int[] D28 = new int[28];
		int[] P19 = {36,25,44,33,22,41,30,49,38,27,46,35,24,43,32,21,40,29,48};
		int a;

		D28[0] = 1; D28[1] = 2; D28[2] = 3; D28[3] = 4; D28[4] = 6; D28[5] = 0; D28[6] = 1; D28[7] = 2;
		D28[8] = 4; D28[9] = 5; D28[10] = 6; D28[11] = 0; D28[12] = 2; D28[13] = 3; D28[14] = 4; D28[15] = 5;
		D28[16] = 0; D28[17] = 1; D28[18] = 2; D28[19] = 3; D28[20] = 5; D28[21] = 6; D28[22] = 0;
		D28[23] = 1; D28[24] = 3; D28[25] = 4; D28[26] = 5; D28[27] = 6;
		
		a=(P19[g % 19]+D28[g % 28]) % 7; if (a==0) a=7;
		
		return P19[g % 19] + 8 - a;
	}
	
}
