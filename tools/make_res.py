#!/usr/bin/env python3
"""Writes the placeholder resource archive src/main/res/raw/res and the sound src/main/res/raw/bg.

Run from the project root: python3 tools/make_res.py (standard library only).
Every image the game loads becomes a plain PNG: one solid shape per frame (odd frames a shade
darker), in a colour per kind of thing, at the frame size the drawing code clips to (frame size
times the frames the code uses). The MUSIC screen's two icons, which have no word of their own,
carry ON or OFF in white. The two .jpg names hold PNG data; Android decodes by content.
The stage maps /1.map ... /8.map follow GameScreen.loadMap: 7 big-endian ints (spawnCounter, map
height, unused, back/side/enemy/ground counts), then back (u8 type, s16 x, s16 y, u8 h), side
(+ u8 w), enemy and ground records (+ u8 w, s16 rank*100+pattern). loadMap adds 40 to every x,
so the tables below hold screen x and 40 is taken off when writing.
Assumptions: the code never assigns scrollSpeed; the maps assume about 1 pixel per frame at
20 frames a second (GameFresh's 50 ms pass) on a 240x320 screen, so 1500-pixel maps reach their
end in about a minute. The archive is gzip data without FNAME (ZlibInflater reads it), holding a
big-endian int count, then per entry int name length, name, int data length, data.
"""
import gzip, os, struct, wave, zlib

PLAYER, FLAME, SHIELD, PSHOT = (0, 200, 255), (255, 210, 0), (160, 230, 255), (255, 255, 90)
GROUND, AIR, BIG, BOSS = (170, 120, 50), (230, 40, 40), (220, 40, 140), (170, 0, 220)
ESHOT, ITEM, BOOM, FRONT = (255, 120, 0), (40, 230, 40), (255, 170, 0), (200, 200, 215)
HUD, MENU = (240, 240, 240), (169, 253, 23)

IMAGES = {}  # name -> (frame w, frame h, columns, rows, colour, shape R/C/F, opaque background)
def add(names, fw, fh, cols, rows, colour, shape='R', bg=None):
    for i, n in enumerate(names):  # files of one group differ slightly in shade
        c = tuple(min(255, v + 14 * (i % 3)) for v in colour)
        IMAGES[n] = (fw, fh, cols, rows, c, shape, bg)
G = lambda *ns: ['/gamepic/%s.png' % n for n in ns]
B = lambda *ns: ['/backpic/%s.png' % n for n in ns]

add(['/logopic/pause.png'], 120, 40, 1, 1, (40, 40, 130))
add(['/logopic/pause2.png'], 32, 32, 1, 1, (45, 45, 70), 'R', (25, 25, 40))
add(['/logopic/logo.png'], 160, 100, 1, 1, (255, 140, 0))
add(['/menupic/logo.jpg'], 480, 800, 1, 1, (15, 25, 60), 'F')  # full-screen backgrounds
add(['/menupic/morilogo.jpg'], 480, 800, 1, 1, (60, 15, 15), 'F')
add(['/menupic/dian.png'], 5, 5, 2, 1, MENU, 'C')
add(['/menupic/updown.png'], 13, 9, 2, 2, MENU)
add(['/menupic/fj.png'], 30, 19, 8, 1, PLAYER)
add(['/menupic/yuan.png'], 20, 20, 1, 1, (110, 110, 110), 'C')
add(['/menupic/sound1.png'], 37, 37, 2, 1, (30, 140, 50), 'C')   # music on, labelled ON
add(['/menupic/sound2.png'], 37, 37, 2, 1, (200, 40, 40), 'C')   # music off, labelled OFF
LABELS = {'/menupic/sound1.png': 'ON', '/menupic/sound2.png': 'OFF'}  # buttons with no word
add(['/menupic/qiu.png'], 69, 69, 2, 1, (0, 120, 200), 'C')
add(['/menupic/yh.png'], 72, 72, 1, 1, (210, 210, 255), 'C')
add(['/menupic/down.png'], 146, 22, 1, 2, (0, 80, 110))  # menu highlight bar under light text
add(['/menupic/c%d.png' % i for i in range(1, 6)], 43, 34, 1, 1, (80, 80, 170))
add(G('d0'), 17, 15, 1, 1, (30, 150, 30))
add(G('d1'), 11, 9, 4, 2, (200, 255, 200), 'C')
add(G('d2'), 11, 9, 4, 2, (255, 255, 120), 'C')
add(G('d3'), 11, 17, 2, 1, ITEM)
add(G('d4'), 9, 12, 3, 1, ITEM)
add(G('d5'), 31, 11, 2, 1, ITEM)
add(B(*range(1, 11)), 48, 40, 1, 1, (90, 120, 90))
add(B(7), 62, 57, 1, 1, GROUND)                      # enemy 127 (and back frame 7)
add(B(*range(11, 17)), 40, 48, 1, 1, (120, 110, 80))
add(B(*range(21, 31)), 36, 36, 1, 1, (100, 100, 120))
add(B(31), 28, 59, 1, 1, GROUND)                     # enemy 126 while alive
add(B(32), 18, 27, 1, 1, (100, 100, 120))
add(B(33), 24, 27, 1, 1, (100, 100, 120))
add(B(34), 24, 20, 1, 1, (100, 100, 120))
add(B(37), 10, 16, 1, 1, FLAME)
add(B(*range(40, 52)), 56, 32, 1, 1, (80, 110, 130))
add(B(56), 40, 40, 1, 1, (110, 90, 110))
add(B(*range(60, 77)), 64, 48, 1, 1, (90, 130, 110))
add(B(81, 82, 84, 85, 87, 88), 70, 40, 1, 1, FRONT)
add(B(91, 92), 40, 70, 1, 1, FRONT)
add(B(93), 47, 48, 1, 1, BOOM, 'C')
for i, (top, base) in enumerate([((40, 110, 50), (20, 70, 30)), ((50, 50, 110), (25, 25, 70)),
                                  ((110, 90, 50), (70, 55, 30)), ((80, 80, 80), (45, 45, 45))]):
    add(['/gamepic/back/%d.png' % (i + 1)], 480, 80, 1, 1, top, 'R', base)  # 80-px tiles
add(['/gamepic/back/5.png'], 480, 80, 1, 1, (0, 90, 110), 'C')  # see-through: stage 5 fills under it
add(G('j0', 'j1', 'j2', 'j3'), 60, 6, 1, 1, (0, 220, 120))
add(G(*['j%d' % i for i in range(4, 15)]), 12, 12, 1, 1, (255, 220, 0))
add(G('j15'), 60, 14, 1, 1, (50, 50, 70))            # panel under the white lives/bombs text
add(G(121), 18, 17, 6, 1, GROUND)
add(G(123), 20, 19, 2, 1, GROUND)
add(G(124, 125), 22, 19, 2, 1, GROUND)
add(G('125_1'), 12, 15, 3, 1, (120, 80, 30))
add(G('125_2'), 15, 17, 3, 1, (120, 80, 30))
add(G('125_3'), 22, 13, 1, 1, (90, 90, 90))          # turret wreck (drawn as imageGround122)
add(G(126), 28, 59, 1, 1, (90, 90, 90))
add(G(129), 7, 8, 3, 1, GROUND)
add(G('people'), 20, 21, 3, 1, PLAYER)              # player strip (drawn as playerImage)
add(G('people2'), 15, 13, 3, 1, SHIELD)             # wingman strip (drawn as backImage)
add(G('p0'), 5, 8, 2, 1, FLAME)
add(G('p1'), 10, 11, 2, 1, PLAYER)
add(G('p2'), 37, 25, 3, 2, SHIELD, 'C')
add(G('p3'), 20, 23, 3, 2, SHIELD, 'C')
add(G(151, 152), 19, 19, 8, 1, AIR)
add(G(154, 155), 21, 20, 8, 1, AIR)
add(G(156, 157), 21, 21, 8, 1, AIR)
add(G(158, 159), 25, 26, 5, 1, AIR)
add(G(160, 161), 17, 19, 2, 1, AIR)
add(G(162, 163), 26, 26, 5, 1, AIR)
add(G(164), 24, 24, 1, 1, BIG)
for n, w, h in [(170, 40, 32), (171, 44, 36), (172, 40, 32), (173, 48, 36), (175, 50, 40),
                (176, 48, 40), (177, 52, 40), (178, 36, 16)]:
    add(G(n), w, h, 1, 1, BIG)
add(G(301), 14, 14, 8, 1, ESHOT, 'C')
add(G('b0'), 6, 6, 1, 1, ESHOT, 'C')
add(G('b1', 'b2'), 9, 9, 1, 1, ESHOT, 'C')
add(G('b3', 'b4'), 8, 8, 4, 1, ESHOT, 'C')
add(G('b5'), 5, 13, 1, 1, (255, 60, 160))
add(G('explode0'), 29, 29, 4, 1, BOOM, 'C')
add(G('explode1'), 42, 44, 4, 1, BOOM, 'C')
add(G('explode2'), 58, 58, 4, 1, BOOM, 'C')
add(G('explode3'), 15, 15, 3, 1, BOOM, 'C')
add(G('explode4'), 21, 20, 3, 1, (255, 230, 100), 'C')
for n, w, h, cols in [('boss10', 60, 50, 1), ('boss11', 66, 16, 1), ('boss20', 64, 48, 1),
                      ('boss21', 12, 19, 2), ('boss22', 17, 13, 1), ('boss23', 5, 9, 1),
                      ('boss24', 4, 7, 1), ('boss30', 22, 73, 2), ('boss31', 14, 66, 1),
                      ('boss32', 6, 6, 2), ('boss40', 64, 44, 1), ('boss41', 8, 8, 1),
                      ('boss42', 6, 10, 1), ('boss43', 6, 6, 1), ('boss50', 33, 60, 1),
                      ('boss51', 13, 27, 1), ('boss52', 12, 12, 2), ('boss53', 12, 12, 2),
                      ('boss54', 6, 6, 2), ('boss60', 40, 40, 1), ('boss61', 20, 14, 1),
                      ('boss62', 8, 14, 1), ('boss63', 16, 10, 1), ('boss70', 13, 39, 1),
                      ('boss71', 5, 10, 1), ('boss72', 5, 10, 1), ('boss73', 6, 8, 1),
                      ('boss74', 6, 8, 1), ('boss75', 7, 12, 1), ('boss76', 7, 12, 1),
                      ('boss77', 8, 8, 1), ('boss78', 8, 8, 1)]:
    add(G(n), w, h, cols, 1, BOSS if n[-1] == '0' else (230, 120, 255))  # hulls darker than parts
add(G(311), 5, 5, 1, 1, PSHOT, 'C')
add(G(312), 8, 8, 4, 1, PSHOT, 'C')
add(G(313), 5, 11, 1, 1, PSHOT)
add(G('num'), 7, 7, 10, 1, HUD)
add(G('fail'), 92, 25, 1, 1, (220, 30, 30))
add(['/key/%d_1.png' % i for i in range(5)], 13, 13, 1, 1, (120, 120, 120), 'C')  # released
add(['/key/%d_0.png' % i for i in range(5)], 13, 13, 1, 1, (255, 255, 255), 'C')  # pressed
assert len(IMAGES) == 211

def inside(shape, x, y, w, h):
    if shape == 'C':
        return ((2 * x + 1) / w - 1) ** 2 + ((2 * y + 1) / h - 1) ** 2 <= 1
    i = 1 if shape == 'R' and min(w, h) >= 8 else 0
    return i <= x < w - i and i <= y < h - i

# A small block font, 5 rows per letter, for the words on buttons; drawn twice its size.
FONT = {'O': ['111', '101', '101', '101', '111'], 'N': ['1001', '1101', '1011', '1001', '1001'],
        'F': ['111', '100', '110', '100', '100']}

def lettering(text, fw, fh):
    rows = ['0'.join(FONT[ch][y] for ch in text) for y in range(5)]  # a blank column between
    w = 2 * len(rows[0])
    left, top = (fw - w) // 2, (fh - 10) // 2
    return {(left + x, top + y) for y in range(10) for x in range(w) if rows[y // 2][x // 2] == '1'}

def png(fw, fh, cols, rows, colour, shape, bg, text=None):
    dark = tuple(v // 2 if text else v * 4 // 5 for v in colour)  # a labelled frame blinks plainly
    back = 3 if bg else 0
    word = lettering(text, fw, fh) if text else set()
    lines = []
    for r in range(rows):
        for y in range(fh):
            mask = [inside(shape, x, y, fw, fh) for x in range(fw)]
            lines.append(b'\0' + b''.join(bytes(4 if (x, y) in word else 1 + (c + r) % 2 if m
                                               else back for x, m in enumerate(mask))
                                         for c in range(cols)))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n'
            + chunk(b'IHDR', struct.pack('>IIBBBBB', fw * cols, fh * rows, 8, 3, 0, 0, 0))
            + chunk(b'PLTE', bytes((0, 0, 0) + colour + dark + (bg or (0, 0, 0))
                                   + ((255, 255, 255) if text else ())))
            + chunk(b'tRNS', bytes([255 if bg else 0, 255, 255, 255]))
            + chunk(b'IDAT', zlib.compress(b''.join(lines), 9)) + chunk(b'IEND', b''))

# Maps. Records: (kind, type, screen x, map y[, rank*100 + pattern]); b back, s side, e enemy
# (121-129), g ground (151-178, bosses 191-196). Sizes come from the images above.
IMG_OF = {122: G(121)[0], 127: B(7)[0], 128: B(6)[0], 191: G('boss10')[0], 192: G('boss20')[0],
          193: G('boss30')[0], 194: G('boss40')[0], 195: G('boss50')[0], 196: G('boss60')[0]}
def rec_size(kind, t):
    if kind in 'bs':
        name = B({35: 32, 36: 34}.get(t, t))[0]
    else:
        name = IMG_OF.get(t, G(t)[0])
    fw, fh, cols = IMAGES[name][:3]
    return (fw * cols if t == 193 else fw), fh  # boss 193 is both 22-px panels

def backs(frames, sides):
    ys = [1100, 950, 800, 650, 500, 350, 200, 60]
    xs = [20, 160, 30, 150, 20, 150, 90, 30]
    return ([('b', f, x, y) for f, x, y in zip(frames, xs, ys)]
            + [('s', f, x, y) for f, x, y in zip(sides, (10, 150, 60), (900, 450, 150))])

MAPS = {  # stages 1-5 end when their boss dies, 7 on boss 196 then the 197 it leaves
    1: backs([1, 2, 3, 4, 5, 6, 8, 9], [81, 82, 81]) + [
        ('e', 121, 60, 1000, 1), ('e', 122, 150, 850, 2), ('e', 123, 100, 700, 1),
        ('e', 128, 150, 350, 0), ('g', 151, 40, 1050, 201), ('g', 152, 180, 1050, 201),
        ('g', 154, 200, 900, 301), ('g', 155, 20, 900, 401), ('g', 160, 110, 600, 1),
        ('g', 161, 60, 450, 1), ('g', 152, 110, 300, 201), ('g', 191, 90, 40, 0)],
    2: backs([10, 11, 12, 13, 14, 15, 16, 10], [84, 85, 84]) + [
        ('e', 124, 40, 1000, 301), ('e', 125, 170, 850, 304), ('e', 129, 110, 700, 100),
        ('e', 129, 130, 690, 200), ('g', 156, 40, 1050, 201), ('g', 157, 180, 1050, 201),
        ('g', 158, 60, 900, 101), ('g', 159, 150, 900, 201), ('g', 170, 100, 600, 101),
        ('g', 192, 88, 40, 0)],
    3: backs([21, 22, 23, 24, 25, 26, 27, 28], [87, 88, 87]) + [
        ('e', 126, 50, 1000, 0), ('e', 127, 140, 750, 0), ('g', 162, 60, 1050, 501),
        ('g', 163, 150, 1050, 601), ('g', 171, 100, 800, 101), ('g', 172, 90, 550, 101),
        ('g', 152, 40, 400, 201), ('g', 193, 98, 40, 0)],
    4: backs([29, 30, 32, 33, 34, 35, 36, 37], [91, 92, 91]) + [
        ('e', 121, 60, 1000, 1), ('e', 123, 150, 850, 1), ('e', 129, 110, 700, 200),
        ('g', 173, 90, 1000, 101), ('g', 175, 90, 700, 101), ('g', 151, 40, 500, 201),
        ('g', 152, 180, 500, 201), ('g', 194, 88, 40, 0)],
    5: backs([40, 41, 42, 43, 44, 6, 46, 47], [93, 81, 93]) + [
        ('e', 122, 60, 1000, 3), ('e', 128, 150, 350, 0), ('g', 176, 90, 1000, 101),
        ('g', 177, 90, 700, 1), ('g', 154, 200, 500, 301), ('g', 155, 20, 500, 401),
        ('g', 195, 103, 40, 0)],
    6: backs([48, 49, 50, 51, 56, 60, 61, 62], [82, 84, 85]) + [  # no boss: the fuel countdown ends it
        ('e', 121, 60, 1000, 2), ('e', 129, 110, 700, 100), ('g', 178, 100, 1000, 1),
        ('g', 160, 60, 800, 1), ('g', 161, 160, 700, 1), ('g', 156, 40, 500, 201),
        ('g', 157, 180, 500, 201), ('g', 158, 60, 300, 501)],
    7: backs([63, 64, 65, 66, 67, 68, 69, 70], [87, 88, 85]) + [
        ('e', 123, 100, 1000, 2), ('e', 126, 50, 800, 0), ('g', 159, 150, 1050, 401),
        ('g', 162, 60, 900, 301), ('g', 163, 150, 900, 401), ('g', 170, 100, 600, 201),
        ('g', 196, 100, 60, 0)],
    8: backs([71, 72, 73, 74, 75, 76, 1, 2], [88, 91, 92]) + [  # escort mode: fuel ends it
        ('e', 121, 60, 1000, 1), ('e', 122, 150, 800, 1), ('g', 151, 40, 1050, 201),
        ('g', 152, 180, 1050, 201), ('g', 154, 200, 800, 301), ('g', 160, 110, 600, 1),
        ('g', 155, 20, 400, 401)],
}

def map_bytes(recs):
    out = {k: [] for k in 'bseg'}
    for kind, t, x, y, *val in recs:
        w, h = rec_size(kind, t)
        out[kind].append((y + h, struct.pack('>Bhh', t, x - 40, y) + bytes([h])
                          + (bytes([w]) if kind != 'b' else b'')
                          + (struct.pack('>h', val[0]) if kind in 'eg' else b'')))
    for k in out:  # loadMap reads from the last record back: ascending y + h
        out[k].sort(key=lambda r: r[0])
    head = struct.pack('>7i', 0, 1500, 0, *(len(out[k]) for k in 'bseg'))
    return head + b''.join(r[1] for k in 'bseg' for r in out[k])

entries = [(n, png(*IMAGES[n], LABELS.get(n))) for n in sorted(IMAGES)]
entries += [('/%d.map' % n, map_bytes(MAPS[n])) for n in sorted(MAPS)]
data = struct.pack('>i', len(entries)) + b''.join(
    struct.pack('>i', len(n)) + n.encode() + struct.pack('>i', len(d)) + d for n, d in entries)
raw = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res', 'raw')
with open(os.path.join(raw, 'res'), 'wb') as f:
    f.write(gzip.compress(data, 9, mtime=0))
with wave.open(os.path.join(raw, 'bg'), 'wb') as w:  # 1 s of a quiet 440 Hz square tone
    w.setnchannels(1), w.setsampwidth(1), w.setframerate(8000)
    w.writeframes(bytes(128 + (12 if (i * 440 // 4000) % 2 else -12) for i in range(8000)))
print('%d entries, %d bytes packed' % (len(entries), os.path.getsize(os.path.join(raw, 'res'))))
