/*
 * Runs a six-seat card game: onCreate builds 40 card views and the first deal, and each move then
 * goes through schedule, which posts turnRunnable after turnDelay, so that runDelayedTask either
 * opens the player's controls or lets choose pick a computer move. play, fold and nextTurn keep
 * the trick state (lastRank, lastCount, koupaiPlayer, passPending) that beats and choose read, and
 * finished fills in the order seats empty their hands. Once all six are placed, endRound adds the
 * points, opens the result screens and posts NextRoundRunnable; nextRound posts the board reset
 * that deals again. Settings, speed, exit, revolution, purchase and pause screens report back
 * through onActivityResult.
 */
package lucas.gooky;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The game table. Seat 0 is the player, seats 1 to 5 are computer players; seats of the same
 * parity are allies. Four 54-card decks are dealt, 36 cards each. A card is a number from 0 to
 * 215 whose order is its rank's: 16 cards each of 3 to 2, then four 小王 and four 大王.
 */
public class Gooky_main extends Activity implements View.OnClickListener, SoundPool.OnLoadCompleteListener {
	/**
	 * Indexed by rank(card); 13 and 14 are the two jokers.
	 */
	static final String[] RANKS = {"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2", "小王", "大王"};
	static final String[] TITLES = {"头科", "二科", "三科", "四科", "小落", "大落"};
	/**
	 * Points by finishing place, indexed like TITLES; they sum to zero, from +4 for the 头科 to -4
	 * for the 大落.
	 */
	static final int[] RANK_SCORES = {4, 2, 0, 0, -2, -4};
	static final String[] COMPUTERS = {"", "电脑一", "电脑二", "电脑三", "电脑四", "电脑五"};
	static final int[] SEAT_IDS = {R.id.seat0, R.id.seat1, R.id.seat2, R.id.seat3, R.id.seat4, R.id.seat5};
	static final int[] TRIBUTE_IDS = {R.id.mai0, R.id.mai1, R.id.mai2, R.id.mai3, R.id.mai4, R.id.mai5};
	/** Column of each seat, left to right, in the wide and in the alternative arrangement. */
	static final int[][] COLUMNS = {{1, 2, 2, 1, 0, 0}, {0, 1, 1, 1, 0, 0}};
	/** Turn delays of the speeds 100, 101 and 102. */
	static final int[] SPEEDS = {1500, 1000, 500};
	static final int SETTINGS = 1, SPEED = 2, EXIT = 3, GEMING = 4, BUY = 5, PAUSE = 6;

	Handler handler;
	Runnable turnRunnable;
	/** While pause is shown no seat moves; the turn is scheduled again on return. */
	boolean paused;
	/** The background music while the table is in front and "yinyue" is on. */
	SoundPool music;
	/**
	 * Milliseconds between moves; 1000 is the same as speed 101 until Gamespeed changes it.
	 */
	int turnDelay = 1000;
	View koupaiPanel, koupaiTip, turnIndicator, altTurnIndicator;
	Button koupaiButton, playButton, readyButton;
	/**
	 * Card views get the ids cardIdBase + 0 to 39, and refreshCards finds them again by these ids.
	 */
	int cardIdBase = 1000;
	Animation deselectAnimation, selectAnimation, flyInAnimation;
	boolean showTips = true;
	boolean[] tipsShown = new boolean[1];
	/** The seats in turn order, twice round: playerOrder[seat + k] is the k-th seat after seat. */
	int[] playerOrder = {0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 5};
	/** The seat whose play stands on the table. */
	int koupaiPlayer;
	/** passPending[seat]: the seat has not passed in this trick. */
	boolean[] passPending = new boolean[6];
	/** The player may pass: not while he leads. */
	boolean passAllowed;
	/** Not 0 while a pass of the player waits for handlePasses. */
	int passCounter;
	/** Passes in this trick. */
	int passTotal;
	/** Passes of the computer players since the player's last move. */
	int koupaiCount;
	/** The computer plays for the player (托管). */
	boolean autoPlay;
	/** Number of selected cards. */
	int selectedCount;
	/** Lowest and highest rank of the selected cards. */
	int[] selectedRanks = new int[4];
	/** The player's play stands on the table. */
	boolean hasPlayed;
	/** Rows of the hand in the wide and in the alternative arrangement. */
	int[] handRows = {2, 2};
	List<Integer> selectedCards = new ArrayList<Integer>();
	boolean altLayout;
	TableLayout tableLayout;
	TextView scoreText, lastPlay;
	int scoreValue;

	final String[] names = new String[6];
	@SuppressWarnings("unchecked")
	final List<Integer>[] hands = new List[6];
	/** Seats in the order they emptied their hands: index = title. */
	final List<Integer> finished = new ArrayList<Integer>();
	/** Points of each seat over the rounds. */
	final int[] totals = new int[6];
	final TextView[] seats = new TextView[6];
	final ImageView[] tributes = new ImageView[6];
	/**
	 * lastRank is -1 while the trick is open and the next mover may lead any group; lastCount is
	 * the size of the play on the table.
	 */
	int turn, lastRank = -1, lastCount;
	/**
	 * Loaded from the pres preferences by readPrefs, again after set or a purchase screen returns.
	 */
	boolean chigongRule, shaopaiRule, mensanRule, chigongActivated;
	final Random random = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gooky_main);
		Log.v("gooky", "opened from " + getIntent().getStringExtra("ad"));

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Taller than wide selects the alternative arrangement, which changes the hand rows, the
		// score row ids, the turn indicator and the board reset runnable.
		altLayout = dm.heightPixels > dm.widthPixels;
		handler = new Handler();
		turnRunnable = new TurnRunnable(this);
		koupaiPanel = findViewById(R.id.koupai_panel);
		koupaiTip = findViewById(R.id.koupai_tip);
		turnIndicator = findViewById(R.id.turn_indicator);
		altTurnIndicator = findViewById(R.id.alt_turn_indicator);
		koupaiButton = (Button) findViewById(R.id.koupai);
		playButton = (Button) findViewById(R.id.chupai);
		readyButton = (Button) findViewById(R.id.ready);
		tableLayout = (TableLayout) findViewById(R.id.table);
		scoreText = (TextView) findViewById(R.id.score);
		lastPlay = (TextView) findViewById(R.id.last_play);
		koupaiButton.setOnClickListener(new KoupaiClickListener(this));
		playButton.setOnClickListener(this);
		readyButton.setOnClickListener(this);
		findViewById(R.id.btn_set).setOnClickListener(this);
		findViewById(R.id.btn_speed).setOnClickListener(this);
		findViewById(R.id.btn_pause).setOnClickListener(this);
		for (int s = 0; s < 6; s++) {
			seats[s] = (TextView) findViewById(SEAT_IDS[s]);
			tributes[s] = (ImageView) findViewById(TRIBUTE_IDS[s]);
		}

		// Selecting raises a card by 20 px and fillAfter keeps it there; deselecting moves it back
		// down and ends at its normal place.
		selectAnimation = new TranslateAnimation(0, 0, 0, -20);
		selectAnimation.setDuration(200);
		selectAnimation.setFillAfter(true);
		deselectAnimation = new TranslateAnimation(0, 0, -20, 0);
		deselectAnimation.setDuration(200);
		LinearLayout[] rows = {(LinearLayout) findViewById(R.id.hand1), (LinearLayout) findViewById(R.id.hand2)};
		// Forty views hold a 36-card hand; q / 20 puts views 0 to 19 in hand1 and 20 to 39 in
		// hand2.
		for (int q = 0; q < 40; q++) {
			TextView card = new TextView(this);
			card.setId(cardIdBase + q);
			// white, yellow while selected
			StateListDrawable face = new StateListDrawable();
			face.addState(new int[] {android.R.attr.state_selected}, RoundedShapes.createRoundedShape(6, "#FFEB3B"));
			face.addState(new int[0], RoundedShapes.createRoundedShape(6, "#FFFFFF"));
			card.setBackground(face);
			card.setTextColor(Color.BLACK);
			card.setPadding(4, 8, 4, 8);
			card.setOnClickListener(this);
			rows[q / 20].addView(card);
		}

		// readPrefs fills names before updateTable and the refreshes use them; the first deal has
		// afterRound false, so turn, still 0, leads.
		readPrefs();
		updateTable();
		deal(false, !altLayout);
	}

	/** The player's name and the rules bought in set. */
	void readPrefs() {
		SharedPreferences prefs = getSharedPreferences("pres", Context.MODE_PRIVATE);
		// Seats 1 to 5 always get the fixed computer names; only seat 0's name comes from
		// preferences.
		System.arraycopy(COMPUTERS, 1, names, 1, 5);
		names[0] = prefs.getString("mingzi", "我");
		chigongRule = prefs.getBoolean("chigong", false);
		shaopaiRule = prefs.getBoolean("shaopai", false);
		mensanRule = prefs.getBoolean("mensan", false);
		chigongActivated = prefs.getBoolean("jihuochigong", false);
	}

	/**
	 * Cards 0 to 207 give card / 16, ranks 0 to 12; 208 to 211 give 13 and 212 to 215 give 14.
	 * Card 37 is rank 2, a 5, and card 210 is a 小王.
	 */
	static int rank(int card) {
		return card < 208 ? card / 16 : card < 212 ? 13 : 14;
	}

	/**
	 * Deals a round. After a round the last 头科 leads, and with chigong the 大落 gives his highest
	 * card to the 头科 and gets the 头科's lowest back; wide picks the slide listeners of the wide
	 * arrangement.
	 */
	void deal(boolean afterRound, boolean wide) {
		List<Integer> deck = new ArrayList<Integer>();
		// Each seat takes a consecutive 36-card slice of the 216 shuffled cards, sorted so that
		// index 0 is its lowest card and 35 its highest.
		for (int c = 0; c < 216; c++) deck.add(c);
		Collections.shuffle(deck, random);
		for (int s = 0; s < 6; s++) {
			hands[s] = new ArrayList<Integer>(deck.subList(36 * s, 36 * s + 36));
			Collections.sort(hands[s]);
			tributes[s].setVisibility(View.INVISIBLE);
		}
		// finished still holds the last round's order here; it is cleared only after the tribute
		// below has used it.
		int leader = afterRound ? finished.get(0) : turn;
		String tribute = "";
		if (afterRound && chigongRule) {
			int top = finished.get(0), last = finished.get(5);
			// remove with an int argument removes by index, so the 大落 loses his highest card and
			// the 头科 his lowest; both hands stay at 36 after the swap.
			Integer high = hands[last].remove(35), low = hands[top].remove(0);
			hands[top].add(high);
			hands[last].add(low);
			Collections.sort(hands[top]);
			Collections.sort(hands[last]);
			tribute = "  " + names[last] + "进贡" + RANKS[rank(high)] + "给" + names[top];
			tributes[top].setVisibility(View.VISIBLE);
			tributes[last].setVisibility(View.VISIBLE);
			// Picks the slide by the two seats' columns: the same column, either seat in the right
			// column, or else the left-to-bottom case; in the wide arrangement a 头科 at seat 0 and
			// a 大落 at seat 3 both sit in column 1 and get BottomSlideListener.
			int[] column = COLUMNS[wide ? 0 : 1];
			int right = wide ? 2 : 1;
			ViewTreeObserver.OnGlobalLayoutListener fly;
			if (column[top] == column[last]) {
				fly = wide ? new BottomSlideListener(this, tributes[last], tributes[top]) : new BottomSlideAltListener(this, tributes[last], tributes[top]);
			} else if (column[top] == right || column[last] == right) {
				fly = wide ? new SlideBothRightListener(this, tributes[last], tributes[top]) : new SlideBothRightAltListener(this, tributes[last], tributes[top]);
			} else {
				fly = wide ? new LeftBottomSlideListener(this, tributes[last], tributes[top]) : new LeftBottomSlideAltListener(this, tributes[last], tributes[top]);
			}
			// The listener goes on the 头科's tribute view's tree observer, so it fires on that
			// view's next layout pass.
			tributes[top].getViewTreeObserver().addOnGlobalLayoutListener(fly);
		}
		// Resets the trick for the new round: lastRank -1 lets the leader play any group and every
		// seat may play again.
		finished.clear();
		lastRank = -1;
		passTotal = 0;
		koupaiCount = 0;
		hasPlayed = false;
		Arrays.fill(passPending, true);
		koupaiPlayer = leader;
		turn = leader;
		selectedCards.clear();
		selectedCount = 0;
		readyButton.setEnabled(true);
		refreshCards();
		refreshPlayers();
		refreshStatus();
		// Appended after refreshStatus has set the text, so the tribute note follows the line
		// naming the leader.
		lastPlay.append(tribute);
		// a hand without a 2 or a joker may call a revolution
		if (rank(hands[0].get(35)) < 12) {
			// Reached when the player's highest card, hands[0].get(35), ranks below 12; a top card
			// of 207 is rank 12, a 2, so it does not get here.
			Intent intent = new Intent(this, geming_w.class);
			intent.putExtra("op", names[0]);
			intent.putExtra("mensan", mensanRule);
			// sum_3 counts the player's 3s, which are rank 0.
			int threes = 0;
			for (int c : hands[0]) if (rank(c) == 0) threes++;
			intent.putExtra("sum_3", threes);
			// The round waits here: turns start only when geming_w returns, in the GEMING case.
			startActivityForResult(intent, GEMING);
		} else {
			schedule();
		}
	}

	void schedule() {
		// Removing first keeps at most one pending turn, so two schedule calls in a row still give
		// a single move.
		handler.removeCallbacks(turnRunnable);
		handler.postDelayed(turnRunnable, turnDelay);
	}

	/** One move: the player's pass is counted, then the seat whose turn it is moves. */
	void runDelayedTask() {
		// A tick while paused is dropped, not delayed; the PAUSE result schedules a new one.
		if (paused) return;
		// A pass of the player that is still waiting is applied first, so its turn change happens
		// before the moving seat is picked.
		if (passCounter != 0) handlePasses(passTotal);
		// After the last move nothing runs here, since endRound has taken over.
		if (finished.size() == 6) return;
		// Without autoPlay the player's turn only opens the controls and schedules nothing; the
		// next move waits for the player.
		if (turn == 0 && !autoPlay) {
			startPlayerTurn();
			return;
		}
		List<Integer> move = choose(turn);
		// With autoPlay the computer's choice for seat 0 goes through the same paths as the
		// player's own buttons, and playerPlay calls moved itself, so this returns early.
		if (turn == 0) {
			if (move.isEmpty()) koupaiButton.performClick();
			else playerPlay(move);
			return;
		}
		// A computer with nothing to play passes; either way moved shows the move and schedules
		// the next.
		if (move.isEmpty()) fold(turn);
		else play(turn, move);
		moved();
	}

	/** Shows a move and goes on to the next one or to the round's end. */
	void moved() {
		refreshPlayers();
		refreshStatus();
		if (finished.size() == 6) endRound();
		else schedule();
	}

	void startPlayerTurn() {
		// The player may pass only when a play is on the table; when leading (lastRank -1) he must
		// play.
		passAllowed = lastRank >= 0;
		koupaiPanel.setVisibility(View.VISIBLE);
		koupaiButton.setEnabled(passAllowed);
		playButton.setEnabled(true);
		koupaiTip.setVisibility(View.GONE);
		(altLayout ? altTurnIndicator : turnIndicator).setVisibility(View.INVISIBLE);
	}

	/** The player's pass after n passes in this trick. */
	void handlePasses(int n) {
		// Clearing passCounter first keeps runDelayedTask from applying the same pass twice.
		passCounter = 0;
		// n replaces passTotal before fold adds this pass to it.
		passTotal = n;
		fold(0);
	}

	void fold(int seat) {
		// Only computer passes count toward koupaiCount, which the player's next play sets back to
		// 0.
		passPending[seat] = false;
		passTotal++;
		if (seat != 0) koupaiCount++;
		nextTurn(seat);
	}

	/** The turn goes to the next seat still in the trick; when all others passed, the last to play leads. */
	void nextTurn(int seat) {
		// Looks at the next five seats in order and skips those who passed, those already out and
		// the seat whose play stands; for seat 4 it checks 5, 0, 1, 2 and 3 through playerOrder[5]
		// to [9].
		for (int k = 1; k < 6; k++) {
			int t = playerOrder[seat + k];
			if (passPending[t] && t != koupaiPlayer && !finished.contains(t)) {
				turn = t;
				return;
			}
		}
		// Nobody is left to answer, so the trick closes and every seat may play again.
		lastRank = -1;
		passTotal = 0;
		hasPlayed = false;
		Arrays.fill(passPending, true);
		// If the last player has already finished, the lead goes to the next seat still in play
		// after him.
		if (finished.contains(koupaiPlayer)) nextTurn(koupaiPlayer);
		else turn = koupaiPlayer;
	}

	/** A play beats the table: any group leads, else the same count of a higher rank. */
	boolean beats(int rank, int count) {
		// With a pair of 8s (rank 5) on the table, a pair of 10s (rank 7) beats it, but three 10s
		// or a single 2 do not.
		return lastRank < 0 || (count == lastCount && rank > lastRank);
	}

	void play(int seat, List<Integer> cards) {
		int rank = rank(cards.get(0));
		// Checked before hasPlayed is updated: under shaopai, a joker played while the player's
		// own play stands opens the shaopai screen.
		if (shaopaiRule && hasPlayed && rank >= 13) startActivity(new Intent(this, shaopai.class));
		// removeAll removes by value, and every card number is unique, so exactly the played cards
		// leave the hand.
		hands[seat].removeAll(cards);
		lastRank = rank;
		lastCount = cards.size();
		koupaiPlayer = seat;
		// hasPlayed is true only when seat 0 made this play.
		hasPlayed = seat == 0;
		// Any play hides the tribute markers of the last deal.
		for (ImageView tribute : tributes) tribute.setVisibility(View.INVISIBLE);
		if (hands[seat].isEmpty()) finished.add(seat);
		// Once five seats are out, the last seat is appended as 大落 without playing and the round
		// is over; otherwise the turn moves on.
		if (finished.size() == 5) {
			for (int s = 0; s < 6; s++) if (!finished.contains(s)) finished.add(s);
		} else {
			nextTurn(seat);
		}
	}

	/** A computer's move: pass on an ally's play, else the lowest group that beats the table. */
	List<Integer> choose(int seat) {
		List<Integer> hand = hands[seat];
		// Seats of the same parity are allies, so a computer never beats its partner: seat 3
		// passes on a play of seat 1 or 5.
		if (lastRank >= 0 && koupaiPlayer % 2 == seat % 2) return new ArrayList<Integer>();
		// The hand is sorted, so each pass of the outer loop covers one run of equal rank, from i
		// to j - 1, lowest rank first.
		for (int i = 0, j; i < hand.size(); i = j) {
			int rank = rank(hand.get(i));
			for (j = i; j < hand.size() && rank(hand.get(j)) == rank; j++);
			// When leading, the whole lowest run is played, so three 3s go out as a triple.
			if (lastRank < 0) return new ArrayList<Integer>(hand.subList(i, j));
			// When following, the first run with at least lastCount cards and a higher rank gives
			// exactly lastCount of them, splitting a larger group if needed.
			if (j - i >= lastCount && beats(rank, lastCount)) return new ArrayList<Integer>(hand.subList(i, i + lastCount));
		}
		// No run beats the table, and an empty list means a pass.
		return new ArrayList<Integer>();
	}

	void playerPlay(List<Integer> cards) {
		// Hides the controls and shows the status line again before play moves the turn on.
		koupaiPanel.setVisibility(View.GONE);
		(altLayout ? altTurnIndicator : turnIndicator).setVisibility(View.VISIBLE);
		play(0, cards);
		selectedCards.clear();
		selectedCount = 0;
		// The player's play resets the count of computer passes shown in the status line.
		koupaiCount = 0;
		refreshCards();
		moved();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chupai:
			// Equal lowest and highest ranks mean every selected card is the same kind: cards 16
			// and 31, both 4s, can go together, but 16 and 32 cannot.
			if (selectedCount > 0 && selectedRanks[0] == selectedRanks[1] && beats(selectedRanks[0], selectedCount)) playerPlay(new ArrayList<Integer>(selectedCards));
			else Toast.makeText(this, "这手牌出不了：须同一种牌，并与上家张数相同、比上家大", Toast.LENGTH_SHORT).show();
			break;
		case R.id.ready:
			// Turning autoPlay on while the controls are up hands this turn to the computer at
			// once; turning it off takes effect at the player's next turn.
			autoPlay = !autoPlay;
			readyButton.setText(autoPlay ? "取消托管" : "托管");
			if (autoPlay && koupaiPanel.getVisibility() == View.VISIBLE) {
				koupaiPanel.setVisibility(View.GONE);
				schedule();
			}
			break;
		case R.id.btn_set:
			startActivityForResult(new Intent(this, set.class), SETTINGS);
			break;
		case R.id.btn_speed:
			startActivityForResult(new Intent(this, Gamespeed.class), SPEED);
			break;
		case R.id.btn_pause:
			// paused stops runDelayedTask until the PAUSE result clears it.
			paused = true;
			startActivityForResult(new Intent(this, pause.class), PAUSE);
			break;
		default: // a card of the hand
			// refreshCards tagged this view with the card number it shows.
			Integer card = (Integer) v.getTag();
			v.setSelected(!v.isSelected());
			if (v.isSelected()) {
				selectedCards.add(card);
				v.startAnimation(selectAnimation);
			} else {
				// card is an Integer, so remove takes out that value, not the element at an index.
				selectedCards.remove(card);
				v.startAnimation(deselectAnimation);
			}
			selectedCount = selectedCards.size();
			// Card order follows rank, so min and max give the lowest and highest selected rank;
			// with nothing selected the old ranks stay, but selectedCount 0 blocks a play.
			if (selectedCount > 0) {
				selectedRanks[0] = rank(Collections.min(selectedCards));
				selectedRanks[1] = rank(Collections.max(selectedCards));
			}
			refreshStatus();
		}
	}

	/** The player's hand, spread over the rows of the arrangement. */
	void refreshCards() {
		List<Integer> hand = hands[0];
		// The first row shows the first perRow cards and the second the rest: 36 cards in 2 rows
		// give perRow 18, view 21 shows hand index 19, and views 18, 19, 38 and 39 stay hidden.
		int rows = handRows[altLayout ? 1 : 0];
		int perRow = (hand.size() + rows - 1) / rows;
		for (int q = 0; q < 40; q++) {
			TextView card = (TextView) findViewById(cardIdBase + q);
			int i = q / 20 * perRow + q % 20;
			boolean shown = q % 20 < perRow && i < hand.size();
			card.setVisibility(shown ? View.VISIBLE : View.GONE);
			// Every view is deselected and its raise animation cleared, as callers empty
			// selectedCards before refreshing.
			card.setSelected(false);
			card.clearAnimation();
			if (shown) {
				card.setTag(hand.get(i));
				card.setText(RANKS[rank(hand.get(i))]);
			}
		}
	}

	void refreshStatus() {
		TextView indicator = (TextView) (altLayout ? altTurnIndicator : turnIndicator);
		indicator.setText("轮到" + names[turn] + "  已选" + selectedCount + "张  扣牌" + koupaiCount + "家");
		// Shows the play that stands, such as 电脑二：2张8, or who leads while the trick is open.
		if (lastRank >= 0) lastPlay.setText(names[koupaiPlayer] + "：" + lastCount + "张" + RANKS[lastRank]);
		else lastPlay.setText(names[turn] + "先出");
	}

	void refreshPlayers() {
		for (int s = 0; s < 6; s++) {
			// Even seats are marked as allies of the player; a seat that is out shows its title,
			// the others their card count.
			int place = finished.indexOf(s);
			seats[s].setText(names[s] + (s % 2 == 0 ? "（同盟）" : "（对手）") + "\n" + (place >= 0 ? TITLES[place] : hands[s].size() + "张"));
			seats[s].setTextColor(s == turn ? Color.YELLOW : Color.WHITE);
		}
	}

	/** One row a seat: name, title of the last round and points. */
	void updateTable() {
		for (int s = 0; s < 6; s++) {
			TableRow row = new TableRow(this);
			// The board reset runnables remove exactly these ids, 3001 to 3006 or 5001 to 5006,
			// before calling this again.
			row.setId((altLayout ? 5001 : 3001) + s);
			// finished is empty on the first call, so the title cells start blank.
			int place = finished.indexOf(s);
			row.addView(cell(names[s]));
			row.addView(cell(place >= 0 ? TITLES[place] : ""));
			row.addView(cell(totals[s] + "分"));
			tableLayout.addView(row);
		}
	}

	TextView cell(String text) {
		TextView cell = new TextView(this);
		cell.setText(text);
		cell.setTextColor(Color.WHITE);
		cell.setPadding(8, 0, 8, 0);
		return cell;
	}

	/** The card flies in from dx, dy to its place. */
	void slideFlyIn(float dx, float dy) {
		// The animation starts offset by dx and dy and ends at the view's place; it is only stored
		// here, not started.
		flyInAnimation = new TranslateAnimation(dx, 0, dy, 0);
		flyInAnimation.setDuration(800);
	}

	/** Points of the player's team this round, as result_c counts them. */
	int teamScore() {
		int sum = 0;
		// Adds the place points of even seats; a sum of 6 counts 12 only if the third place is
		// also an ally, so places 0, 1 and 2 give 12, while places 0, 1 and 3 also sum to 6 and
		// stay 6.
		for (int i = 0; i < 6; i++) if (finished.get(i) % 2 == 0) sum += RANK_SCORES[i];
		return sum == 6 && finished.get(2) % 2 == 0 ? 12 : sum;
	}

	/** Adds this round's team points to total and shows them. */
	void doCalculation(int total) {
		int round = teamScore();
		scoreValue = total + round;
		scoreText.setText("本局得分：" + round + "  总分：" + scoreValue);
	}

	void endRound() {
		String[] ranking = new String[6], team = new String[3], rivals = new String[3];
		for (int i = 0; i < 6; i++) {
			// totals get each seat's place points, while team and rivals list the even and odd
			// seats by seat number, not by place.
			ranking[i] = names[finished.get(i)];
			totals[finished.get(i)] += RANK_SCORES[i];
			(i % 2 == 0 ? team : rivals)[i / 2] = names[i];
		}
		koupaiPanel.setVisibility(View.GONE);
		readyButton.setEnabled(false);
		handler.post(new HighlightRunnable(this));
		Intent scores = new Intent(this, result_c.class);
		scores.putExtra("result", ranking);
		scores.putExtra("tongmeng", team);
		scores.putExtra("duishou", rivals);
		// Both result screens are started; the one started last, result, is on top.
		startActivity(scores);
		Intent ranks = new Intent(this, result.class);
		ranks.putExtra("result", ranking);
		ranks.putExtra("score", teamScore());
		startActivity(ranks);
		// Only while chigong is not yet activated: a player who is 头科 gets touke and one who is 二科
		// gets erke, both under BUY, where result 111 reloads the rules.
		if (!chigongActivated && finished.get(0) == 0) startActivityForResult(new Intent(this, touke.class), BUY);
		else if (!chigongActivated && finished.get(1) == 0) startActivityForResult(new Intent(this, erke.class), BUY);
		// The next round is posted after one turn delay, whether or not the result or purchase
		// screens are still open.
		handler.postDelayed(new NextRoundRunnable(this), turnDelay);
	}

	void nextRound() {
		// The reset runnable follows altLayout so it removes the same row ids updateTable used.
		handler.post(altLayout ? new BoardResetAltRunnable(this) : new BoardResetRunnable(this));
	}

	@Override
	public void onBackPressed() {
		// Back never closes the table directly; exit_w decides through the EXIT result.
		startActivityForResult(new Intent(this, exit_w.class), EXIT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SETTINGS:
			// Names and rules are read again; the rules apply wherever the game next reads them.
			readPrefs();
			refreshPlayers();
			break;
		case SPEED:
			// Results 100 to 102 index SPEEDS, so 102 gives 500 ms; other codes, such as the one a
			// back press gives, leave the delay as it was.
			if (resultCode >= 100 && resultCode <= 102) turnDelay = SPEEDS[resultCode - 100];
			break;
		case EXIT:
			if (resultCode == RESULT_OK) finish();
			break;
		case GEMING:
			// RESULT_OK from geming_w deals again with afterRound false, so turn keeps the lead;
			// any other result starts play with the dealt hands.
			if (resultCode == RESULT_OK) deal(false, !altLayout);
			else schedule();
			break;
		case BUY:
			if (resultCode == 111) readPrefs();
			break;
		case PAUSE:
			// Clearing paused and scheduling starts the turns again after the ones dropped while
			// paused.
			paused = false;
			schedule();
			break;
		}
	}

	/** Plays the background music, looped, while the table is in front and "yinyue" is on. */
	@Override
	protected void onResume() {
		super.onResume();
		if (getSharedPreferences("pres", MODE_PRIVATE).getBoolean("yinyue", true)) {
			// Playback starts in onLoadComplete because the sample must finish loading before it
			// can play.
			music = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			music.setOnLoadCompleteListener(this);
			music.load(this, R.raw.beijing, 1);
		}
	}

	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// A loop value of -1 repeats the sample until onPause releases the pool.
		soundPool.play(sampleId, 1, 1, 1, -1, 1);
	}

	@Override
	protected void onPause() {
		// Released and set to null at every pause, so onResume always builds a fresh pool.
		if (music != null) music.release();
		music = null;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Drops pending turns and the next-round post so that none of them runs after the activity
		// is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
